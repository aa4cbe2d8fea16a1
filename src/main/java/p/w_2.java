package p;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

/** Android's camera manager. */
public class w_2 {
    public final CameraManager b;

    public w_2(final CameraManager manager) {
        this.b = manager;
    }

    public static w_2 a(final Context context, final Handler handler) {
        return new w_2((CameraManager) context.getSystemService(Context.CAMERA_SERVICE));
    }

    public o_2 b(final String cameraId) throws CameraAccessException {
        return new o_2(this.b.getCameraCharacteristics(cameraId));
    }
}
