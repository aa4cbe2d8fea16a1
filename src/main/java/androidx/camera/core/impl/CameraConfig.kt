package androidx.camera.core.impl

/** A camera configuration: its options come from getConfig(). */
interface CameraConfig {
    fun getConfig(): OptionsBundle
}
