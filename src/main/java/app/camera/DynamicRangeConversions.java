package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

import v.DynamicRange;

/** Dynamic ranges as camera2's DynamicRangeProfiles name them. */
public final class DynamicRangeConversions {

    /** The 10-bit range the camera recommends (API 33 and above), or null. */
    public static DynamicRange getRecommendedTenBitDynamicRange(final p.CameraCharacteristicsCompat characteristics) {
        final Long profile = characteristics.getCharacteristic(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE);
        return profile == null ? null : profileToDynamicRange(profile);
    }

    /** The range of a profile, or null for one not known. */
    public static DynamicRange profileToDynamicRange(final long profile) {
        if (profile == DynamicRangeProfiles.STANDARD) {
            return DynamicRange.SDR;
        }
        if (profile == DynamicRangeProfiles.HLG10) {
            return DynamicRange.HLG_10_BIT;
        }
        if (profile == DynamicRangeProfiles.HDR10 || profile == DynamicRangeProfiles.HDR10_PLUS) {
            return new DynamicRange(profile == DynamicRangeProfiles.HDR10 ? 4 : 5, 10);
        }
        // Dolby Vision: 16 to 128 are the 10-bit profiles, 256 to 2048 the 8-bit ones
        if (profile >= DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF && profile <= DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO) {
            return new DynamicRange(6, profile <= DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO ? 10 : 8);
        }
        return null;
    }

    /** The first of these profiles that gives this range, or null. */
    public static Long dynamicRangeToFirstSupportedProfile(final DynamicRange range, final Set<Long> profiles) {
        for (final Long profile : profiles) {
            if (range.equals(profileToDynamicRange(profile))) {
                return profile;
            }
        }
        return null;
    }
}
