package dispatch

import app.shared.MultiHandler
import f8.n_2

/** Method handler of kind 3: acknowledges every call with a null result. */
class SwitchHandler(@JvmField val kind: Int) : g8.n_2 {
    override fun L(methodCall: MultiHandler, result: n_2) {
        result.c(null)
    }
}
