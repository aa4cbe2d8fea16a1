/*
 * Keeps one outcome, either a value with an optional exception or a cancellation. Both methods are
 * synchronized, so only the first call to complete or cancel takes effect.
 */
package future

/** A result that is completed or cancelled once; whatever comes first wins. */
open class CancellableFuture {
    @JvmField
    var done = false

    @JvmField
    var cancelled = false

    @JvmField
    var value: Any? = null

    @JvmField
    var exception: Throwable? = null

    @Synchronized
    fun complete(value: Any?, exception: Throwable?): Boolean {
        // A later call finds done already set and returns false, leaving value, exception and
        // cancelled as they are.
        if (done) {
            return false
        }
        done = true
        this.value = value
        this.exception = exception
        return true
    }

    @Synchronized
    fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (done) {
            return false
        }
        done = true
        cancelled = true
        return true
    }
}
