package camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.view.Surface
import java.util.concurrent.Executor

/** Opens one camera device and keeps its capture session. */
class CameraController(
    @JvmField val cameraManager: CameraManager,
    @JvmField val cameraId: String,
    @JvmField val executor: Executor,
    @JvmField val handler: Handler
) {
    @JvmField
    var state = CameraState.INITIALIZED

    /** Whether the camera service reports the camera as free to open. */
    @JvmField
    var available = true

    @JvmField
    var device: CameraDevice? = null

    @JvmField
    var session: CameraCaptureSession? = null

    @JvmField
    val surfaces = ArrayList<Surface>()

    @JvmField
    val stateCallback = CameraStateCallback(this)

    init {
        cameraManager.registerAvailabilityCallback(executor, CameraAvailabilityCallback(this))
    }

    /** An unavailable camera is not opened; it waits in PENDING_OPEN until it becomes available. */
    fun tryOpenCameraDevice(fromReopen: Boolean) {
        if (!available) {
            state = CameraState.PENDING_OPEN
            return
        }
        openCameraDevice(fromReopen)
    }

    fun tryForceOpenCameraDevice(fromReopen: Boolean) {
        openCameraDevice(fromReopen)
    }

    private fun openCameraDevice(fromReopen: Boolean) {
        // A fresh open forgets the error of the previous device; a reopen keeps it.
        if (!fromReopen) {
            stateCallback.errorCode = 0
        }
        state = CameraState.OPENING
        cameraManager.openCamera(cameraId, executor, stateCallback)
    }

    /** Configures a new capture session over the current surfaces of the open device. */
    fun updateSession() {
        device!!.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(configured: CameraCaptureSession) {
                session = configured
            }

            override fun onConfigureFailed(failed: CameraCaptureSession) {
                session = null
            }
        }, handler)
    }
}
