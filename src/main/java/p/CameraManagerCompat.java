/*
 * Wraps Android's CameraManager, looked up from a Context's camera system service, and turns
 * camera IDs into CameraCharacteristicsCompat wrappers.
 */
package p;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

/** Android's camera manager. */
public class CameraManagerCompat {
    public final CameraManager cameraManager;

    public CameraManagerCompat(final CameraManager manager) {
        this.cameraManager = manager;
    }

    public static CameraManagerCompat from(final Context context, final Handler handler) {
        return new CameraManagerCompat((CameraManager) context.getSystemService(Context.CAMERA_SERVICE));
    }

    /**
     * Fetches the characteristics from the system manager and wraps them; a CameraAccessException
     * from that lookup reaches the caller unchanged.
     */
    public CameraCharacteristicsCompat getCameraCharacteristicsCompat(final String cameraId) throws CameraAccessException {
        return new CameraCharacteristicsCompat(this.cameraManager.getCameraCharacteristics(cameraId));
    }
}
