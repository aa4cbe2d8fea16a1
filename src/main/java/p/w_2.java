package p;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

/** Android's camera manager, with the handler its callbacks run on. */
public class w_2 {
    public final CameraManager b;
    public final Handler c;

    public w_2(final CameraManager manager, final Handler handler) {
        this.b = manager;
        this.c = handler;
    }

    public static w_2 a(final Context context, final Handler handler) {
        return new w_2((CameraManager) context.getSystemService(Context.CAMERA_SERVICE), handler);
    }

    public o_2 b(final String cameraId) throws CameraAccessException {
        return new o_2(this.b.getCameraCharacteristics(cameraId));
    }
}
