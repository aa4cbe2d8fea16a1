package androidx.lifecycle

/**
 * The process lifecycle owner: a counts started activities, b resumed ones; c and d record that
 * ON_PAUSE and ON_STOP were sent.
 */
class ProcessLifecycleOwner : LifecycleOwner {
    @JvmField
    var startedCounter = 0

    @JvmField
    var resumedCounter = 0

    @JvmField
    var pauseSent = true

    @JvmField
    var stopSent = true

    @JvmField
    val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry
}
