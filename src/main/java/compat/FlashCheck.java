package compat;

import android.hardware.camera2.CameraCharacteristics;

public final class FlashCheck {

    // A camera that does not report the key is treated as having no flash unit.
    public static boolean isAvailable(support.TaggedSupplier characteristics) {
        Boolean available = (Boolean) characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (available == null) {
            u6.CameraLog.warn("FlashAvailability", "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.");
            return false;
        }
        return available;
    }
}
