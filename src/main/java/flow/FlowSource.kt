package flow

/** A cold flow: every collection runs it anew against the given sink. */
interface FlowSource {
    suspend fun collect(collector: FlowSink)
}
