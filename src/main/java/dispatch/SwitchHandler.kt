package dispatch

import app.shared.MultiHandler
import f8.MethodCallResult

/** Method handler of kind 3: acknowledges every call with a null result. */
class SwitchHandler(@JvmField val kind: Int) : g8.MethodCallHandler {
    override fun onMethodCall(methodCall: MultiHandler, result: MethodCallResult) {
        result.success(null)
    }
}
