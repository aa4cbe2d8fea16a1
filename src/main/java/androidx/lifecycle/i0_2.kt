package androidx.lifecycle

/**
 * The process lifecycle owner: a counts started activities, b resumed ones; c and d record that
 * ON_PAUSE and ON_STOP were sent.
 */
class i0_2 : LifecycleOwner {
    @JvmField
    var a = 0

    @JvmField
    var b = 0

    @JvmField
    var c = true

    @JvmField
    var d = true

    @JvmField
    val f = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = f
}
