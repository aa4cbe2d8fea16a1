package common

import android.os.Looper

object CoreUtils {
    @JvmStatic
    fun checkMainThread() {
        check(Looper.getMainLooper().thread === Thread.currentThread()) { "Not in application's main thread" }
    }

    /** A reply value as the channel sends it: a list holding just the value. */
    @JvmStatic
    fun wrapInList(value: Any?): List<Any?> {
        return listOf(value)
    }
}
