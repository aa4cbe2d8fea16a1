package p;

import android.hardware.camera2.CameraDevice;

public final class a_2 {

    public static void a(CameraDevice device) {
        device.close();
    }
}
