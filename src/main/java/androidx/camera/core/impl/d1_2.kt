package androidx.camera.core.impl

/** A release action that runs at most once. */
class d1_2(@JvmField val b: Runnable) {
    @JvmField
    var c = false

    fun a() {
        if (!c) {
            c = true
            b.run()
        }
    }
}
