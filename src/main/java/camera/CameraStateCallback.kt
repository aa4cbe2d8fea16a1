package camera

import android.hardware.camera2.CameraDevice
import worker.DispatchTask

/** Device state callback of a [CameraController]; a lost device is reopened. */
class CameraStateCallback(@JvmField val camera: CameraController) : CameraDevice.StateCallback() {
    @JvmField
    var errorCode = 0

    override fun onOpened(device: CameraDevice) {
        camera.device = device
        camera.state = CameraState.OPENED
        errorCode = 0
    }

    override fun onDisconnected(device: CameraDevice) {
        closeAndReopen(device)
    }

    override fun onError(device: CameraDevice, error: Int) {
        errorCode = error
        closeAndReopen(device)
    }

    private fun closeAndReopen(device: CameraDevice) {
        device.close()
        camera.device = null
        camera.session = null
        // Only a camera that was meant to be open is reopened.
        if (camera.state != CameraState.OPENED && camera.state != CameraState.OPENING) {
            return
        }
        camera.state = CameraState.REOPENING
        camera.executor.execute(DispatchTask(ReopenTask(this), 21))
    }

    /**
     * Another client holding the camera is not reported as a later availability change, so the
     * reopen has to force its way in.
     */
    fun shouldForceOpen(): Boolean {
        return errorCode == ERROR_CAMERA_IN_USE || errorCode == ERROR_MAX_CAMERAS_IN_USE
    }
}
