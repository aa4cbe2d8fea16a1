package camera

import android.hardware.camera2.CameraManager
import worker.DispatchTask

/** Follows the availability of the camera of [camera] and opens it once it becomes available. */
class CameraAvailabilityCallback(@JvmField val camera: CameraController) : CameraManager.AvailabilityCallback() {

    override fun onCameraAvailable(cameraId: String) {
        if (cameraId == camera.cameraId) {
            camera.available = true
            camera.executor.execute(DispatchTask(this, 1))
        }
    }

    override fun onCameraUnavailable(cameraId: String) {
        if (cameraId == camera.cameraId) {
            camera.available = false
        }
    }
}
