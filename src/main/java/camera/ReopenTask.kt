package camera

/** A scheduled reopen of the camera of [callback]; a cancelled one does nothing. */
class ReopenTask(@JvmField val callback: Any?) {
    @JvmField
    var cancelled = false
}
