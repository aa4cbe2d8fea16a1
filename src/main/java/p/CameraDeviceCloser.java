/*
 * Closes a camera2 CameraDevice by calling its own close method.
 */
package p;

import android.hardware.camera2.CameraDevice;

public final class CameraDeviceCloser {

    public static void close(CameraDevice device) {
        device.close();
    }
}
