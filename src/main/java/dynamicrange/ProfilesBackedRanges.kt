/*
 * Maps a camera's DynamicRangeProfiles to sets of DynamicRange through DynamicRangeConversions.
 * Profiles with no matching range are dropped, and listing order is kept in a LinkedHashSet.
 */
package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles
import app.camera.DynamicRangeConversions

/** The dynamic ranges of a camera, from the profiles it lists (API 33 and above). */
class ProfilesBackedRanges(private val profiles: DynamicRangeProfiles) : q.DynamicRangeProfilesCompatImpl {
    override fun getSupportedDynamicRanges(): Set<v.DynamicRange> = profiles.supportedProfiles.mapNotNullTo(LinkedHashSet()) { DynamicRangeConversions.profileToDynamicRange(it) }

    override fun getDynamicRangeCaptureRequestConstraints(range: v.DynamicRange): Set<v.DynamicRange> {
        // Uses the first listed profile that matches the range. No match throws
        // IllegalArgumentException, and that profile's constraint profiles are converted the same
        // way.
        val profile = DynamicRangeConversions.dynamicRangeToFirstSupportedProfile(range, profiles.supportedProfiles)
            ?: throw IllegalArgumentException("DynamicRange is not supported: $range")
        return profiles.getProfileCaptureRequestConstraints(profile).mapNotNullTo(LinkedHashSet()) { DynamicRangeConversions.profileToDynamicRange(it) }
    }
}
