package navigation

/** One step of a back gesture: where it touches, how far it has gone and from which edge. */
data class NavigationEvent(
    val touchX: Float,
    val touchY: Float,
    val progress: Float,
    val swipeEdge: Int,
)
