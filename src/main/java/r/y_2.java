package r;

import android.os.Build;

import quirks.DeviceQuirk;

/** On API 21 the camera's outputs keep the sensor's aspect ratio whatever size is asked for. */
public class y_2 extends DeviceQuirk {
    static boolean b() {
        return Build.VERSION.SDK_INT == 21;
    }
}
