package o;

import android.hardware.camera2.CameraDevice;

import java.util.LinkedHashSet;

/** A camera with its open device and the capture sessions still being released. */
public final class v_2 {

    public camera.CameraState d = camera.CameraState.INITIALIZED;
    /** Error code of the last device error, 0 for none. */
    public int Z;
    public CameraDevice Y;
    public final LinkedHashSet<r0_2> b0 = new LinkedHashSet<>();

    // The close is complete once no session is still being released.
    public boolean u() {
        return b0.isEmpty();
    }
}
