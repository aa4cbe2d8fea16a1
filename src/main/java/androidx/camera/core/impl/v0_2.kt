package androidx.camera.core.impl

/** A bundle of options that cannot change; c is the empty one. */
class v0_2(options: Map<c_2, Any>) : b0_2(options) {
    companion object {
        @JvmField
        val c = v0_2(emptyMap())
    }
}
