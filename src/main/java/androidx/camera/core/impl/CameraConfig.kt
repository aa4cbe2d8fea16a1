package androidx.camera.core.impl

/** A camera configuration: its options come from q(). */
interface CameraConfig {
    fun getConfig(): OptionsBundle
}
