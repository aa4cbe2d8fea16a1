package requests

import com.google.android.gms.tasks.TaskCompletionSource

/**
 * A call waiting for its answer: [source] holds its data, [operation] starts its work, [context] is where it
 * runs. The outcome of the work ends up in [reply].
 */
class PendingCall(@JvmField val source: Any?, @JvmField val operation: Any?, @JvmField val context: Any?) {
    @JvmField
    val reply = TaskCompletionSource<Any?>()
}
