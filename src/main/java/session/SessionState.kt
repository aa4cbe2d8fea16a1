package session

/** State of a capture session; busy while a request is in flight. */
class SessionState {
    @JvmField
    var busy = false
}
