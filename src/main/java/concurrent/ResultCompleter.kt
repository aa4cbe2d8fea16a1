package concurrent

import future.CancellableFuture
import futures.ResultSink

/** Completes its [future]; only the first completion counts. */
open class ResultCompleter(@JvmField val future: CancellableFuture) : ResultSink {

    override fun set(value: Any?): Boolean = future.complete(value, null)

    override fun setException(t: Throwable): Boolean = future.complete(null, t)

    fun complete(value: Any?): Boolean = set(value)
}
