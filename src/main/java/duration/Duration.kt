package duration

/** A span of time in whole seconds plus nanoseconds. */
class Duration(val seconds: Long, val nanoseconds: Int)
