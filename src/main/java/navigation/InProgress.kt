package navigation

import transition.NavigationEventTransitionState

public data class InProgress(public val latestEvent: NavigationEvent) : NavigationEventTransitionState() {
    // The direction is always -1 and takes part in hashCode and toString
    override fun hashCode(): Int {
        // Equals the data-class form 31*hash + direction; e.g. an event hash of 40 gives 1239.
        return latestEvent.hashCode() * 31 - 1
    }

    override fun toString(): String {
        return "InProgress(latestEvent=${latestEvent}, direction=-1)"
    }
}
