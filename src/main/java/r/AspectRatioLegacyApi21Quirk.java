package r;

import android.os.Build;

import quirks.DeviceQuirk;

/** On API 21 the camera's outputs keep the sensor's aspect ratio whatever size is asked for. */
public class AspectRatioLegacyApi21Quirk extends DeviceQuirk {
    static boolean load() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
    }
}
