package dynamicrange

import androidx.camera.core.impl.p_2

/** The dynamic ranges of a camera that lists no profiles: SDR alone. */
class DefaultRanges : q.b_2 {
    override fun b(): Set<v.u_2> = setOf(v.u_2.d)

    override fun a(range: v.u_2): Set<v.u_2> {
        require(range == v.u_2.d) { "DynamicRange is not supported: $range" }
        return setOf(v.u_2.d)
    }

    companion object {
        @JvmField
        val DEFAULT = p_2(DefaultRanges())
    }
}
