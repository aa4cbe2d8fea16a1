package com.google.firebase.storage

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable

/** One storage step: [k] runs the work, then [a] completes [c] with its result, or fails it when the work did not finish. */
class x_2(@JvmField val b: Callable<*>) {
    @JvmField
    val c = TaskCompletionSource<Any?>()
    private var result: Any? = null
    private var finished = false

    fun k() {
        result = b.call()
        finished = true
    }

    fun a() {
        if (finished) {
            c.setResult(result)
        } else {
            c.setException(Exception("The storage task did not finish"))
        }
    }
}
