package o;

import android.hardware.camera2.CameraDevice;

import java.util.LinkedHashSet;

/** A camera with its open device and the capture sessions still being released. */
public final class Camera2CameraImpl {

    public camera.CameraState state = camera.CameraState.INITIALIZED;
    /** Error code of the last device error, 0 for none. */
    public int cameraDeviceError;
    public CameraDevice cameraDevice;
    public final LinkedHashSet<CaptureSession> releasedCaptureSessions = new LinkedHashSet<>();

    // The close is complete once no session is still being released.
    public boolean isSessionCloseComplete() {
        return releasedCaptureSessions.isEmpty();
    }
}
