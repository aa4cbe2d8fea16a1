package dynamicrange

import androidx.camera.core.impl.MultiRoleHolder

/** The dynamic ranges of a camera that lists no profiles: SDR alone. */
class DefaultRanges : q.DynamicRangeProfilesCompatImpl {
    override fun getSupportedDynamicRanges(): Set<v.DynamicRange> = setOf(v.DynamicRange.SDR)

    override fun getDynamicRangeCaptureRequestConstraints(range: v.DynamicRange): Set<v.DynamicRange> {
        require(range == v.DynamicRange.SDR) { "DynamicRange is not supported: $range" }
        return setOf(v.DynamicRange.SDR)
    }

    companion object {
        @JvmField
        val DEFAULT = MultiRoleHolder(DefaultRanges())
    }
}
