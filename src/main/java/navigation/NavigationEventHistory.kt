/*
 * Holds merged navigation events with a current position, checked so an empty list pairs only with
 * index -1.
 */
package navigation

internal data class NavigationEventHistory(
        public val currentIndex: Int,
        public val mergedHistory: List<NavigationEvent>,
) {
    init {
        require(value = mergedHistory.isEmpty() && currentIndex == -1 || mergedHistory.isNotEmpty() && currentIndex in 0..<mergedHistory.size) {
            "Invalid 'NavigationEventHistory' state: " +
                    " 'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty)." +
                    " Received: currentIndex = '$currentIndex', bounds = '${0..mergedHistory.lastIndex}'."
        }
    }

    /**
     * Builds the empty history, which the init check accepts.
     */
    constructor() : this(mergedHistory = listOf(), currentIndex = -1)
}
