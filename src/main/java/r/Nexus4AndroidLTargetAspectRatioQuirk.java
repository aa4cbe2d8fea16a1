/*
 * Decides from the build and the lens facing whether this Nexus 4 quirk applies.
 */
package r;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

/** The Nexus 4 on Android L crops the back camera's outputs to 16:9. */
public class Nexus4AndroidLTargetAspectRatioQuirk {
    public static boolean load(final p.CameraCharacteristicsCompat characteristics) {
        final Integer facing = characteristics.getCharacteristic(CameraCharacteristics.LENS_FACING);
        // Requires brand GOOGLE, model NEXUS 4, SDK below M and a back-facing lens; a null facing
        // gives false.
        return "GOOGLE".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && "NEXUS 4".equalsIgnoreCase(Build.MODEL) && facing != null && facing == CameraCharacteristics.LENS_FACING_BACK;
    }
}
