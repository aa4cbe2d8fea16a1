package r;

import android.os.Build;
import android.util.Size;

import androidx.camera.core.impl.ConfigType;

import java.util.Arrays;

import quirks.DeviceQuirk;

/** Samsung devices that crop their outputs beyond the asked size except at verified sizes. */
public class ExtraCroppingQuirk extends DeviceQuirk {
    static boolean load() {
        return "samsung".equalsIgnoreCase(Build.BRAND)
                && Arrays.asList("SM-T580", "SM-J710MN", "SM-A320FL", "SM-G570M", "SM-G610F", "SM-G610M")
                        .contains(Build.MODEL.toUpperCase());
    }

    /** The size verified not to be cropped for this kind of output, or null. */
    public static Size getVerifiedResolution(final ConfigType type) {
        switch (type) {
            case PRIV:
                return new Size(1920, 1080);
            case YUV:
                return new Size(1280, 720);
            case JPEG:
                return new Size(3264, 1836);
            default:
                return null;
        }
    }
}
