package androidx.camera.core.impl

/** A bundle of options that cannot change. */
class ImmutableOptionsBundle(options: Map<ConfigOption, Any>) : OptionsBundle(options) {
    companion object {
        @JvmField
        val EMPTY_BUNDLE = ImmutableOptionsBundle(emptyMap())
    }
}
