package androidx.camera.core.impl

/** A camera configuration: its options come from q(). */
interface o_2 {
    fun q(): b0_2
}
