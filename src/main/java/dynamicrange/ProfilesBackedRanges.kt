package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles
import app.camera.t0_2

/** The dynamic ranges of a camera, from the profiles it lists (API 33 and above). */
class ProfilesBackedRanges(private val profiles: DynamicRangeProfiles) : q.b_2 {
    override fun b(): Set<v.u_2> = profiles.supportedProfiles.mapNotNullTo(LinkedHashSet()) { t0_2.b(it) }

    override fun a(range: v.u_2): Set<v.u_2> {
        val profile = t0_2.c(range, profiles.supportedProfiles)
            ?: throw IllegalArgumentException("DynamicRange is not supported: $range")
        return profiles.getProfileCaptureRequestConstraints(profile).mapNotNullTo(LinkedHashSet()) { t0_2.b(it) }
    }
}
