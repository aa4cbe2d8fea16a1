package flowinternal

import flow.FlowSink
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Passes values on to the collector only from the context the collection runs in, and only
 * until it is released.
 */
class ContextCheckedSink(private val collector: FlowSink, private val collectContext: CoroutineContext) : FlowSink {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow emission after the collection ended" }
        val emitContext = coroutineContext
        check(emitContext == collectContext) {
            "Flow invariant is violated: emission from $emitContext, but collection in $collectContext"
        }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
