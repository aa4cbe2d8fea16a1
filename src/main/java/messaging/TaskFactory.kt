package messaging

import com.google.android.gms.tasks.Task
import params.CallPayload

/** Starts the work of a call and returns its task. */
fun interface TaskFactory {
    fun apply(payload: CallPayload): Task<*>
}
