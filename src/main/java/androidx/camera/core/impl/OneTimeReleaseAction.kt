package androidx.camera.core.impl

/** A release action that runs at most once. */
class OneTimeReleaseAction(@JvmField val action: Runnable) {
    @JvmField
    var released = false

    fun release() {
        if (!released) {
            released = true
            action.run()
        }
    }
}
