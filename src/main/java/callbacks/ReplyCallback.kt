package callbacks

import android.util.Log

/** Takes Dart's answer to a notification ([kind] names which); only a failure is logged. */
class ReplyCallback(@JvmField val kind: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        result.exceptionOrNull()?.let { Log.w("UniversalBle", "Callback $kind failed: ${it.message}") }
    }
}
