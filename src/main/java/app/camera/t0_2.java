package app.camera;

import android.hardware.camera2.CameraCharacteristics;

import java.util.Set;

import v.u_2;

/** Dynamic ranges as camera2's DynamicRangeProfiles name them. */
public final class t0_2 {

    /** The 10-bit range the camera recommends (API 33 and above), or null. */
    public static u_2 a(final p.o_2 characteristics) {
        final Long profile = characteristics.a(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE);
        return profile == null ? null : b(profile);
    }

    /** The range of a profile, or null for one not known. */
    public static u_2 b(final long profile) {
        if (profile == 1) {
            return u_2.d;
        }
        if (profile == 2) {
            return u_2.e;
        }
        if (profile == 4 || profile == 8) {
            return new u_2(profile == 4 ? 4 : 5, 10);
        }
        // Dolby Vision: 16 to 128 are the 10-bit profiles, 256 to 2048 the 8-bit ones
        if (profile >= 16 && profile <= 2048) {
            return new u_2(6, profile <= 128 ? 10 : 8);
        }
        return null;
    }

    /** The first of these profiles that gives this range, or null. */
    public static Long c(final u_2 range, final Set<Long> profiles) {
        for (final Long profile : profiles) {
            if (range.equals(b(profile))) {
                return profile;
            }
        }
        return null;
    }
}
