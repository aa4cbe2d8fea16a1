package transition

/** The state of a navigation transition. */
abstract class NavigationEventTransitionState
