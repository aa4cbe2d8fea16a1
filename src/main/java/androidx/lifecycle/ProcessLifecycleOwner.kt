/*
 * Exposes its own registry as its lifecycle, and keeps two counters and two flags as public
 * fields; both flags start true.
 */
package androidx.lifecycle

/** The process lifecycle owner. */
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
