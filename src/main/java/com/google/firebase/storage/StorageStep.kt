package com.google.firebase.storage

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable

/** One storage step: [runWork] runs the work, then [completeTask] completes [completionSource] with its result, or fails it when the work did not finish. */
class StorageStep(@JvmField val work: Callable<*>) {
    @JvmField
    val completionSource = TaskCompletionSource<Any?>()
    private var result: Any? = null
    private var finished = false

    fun runWork() {
        result = work.call()
        finished = true
    }

    fun completeTask() {
        if (finished) {
            completionSource.setResult(result)
        } else {
            completionSource.setException(Exception("The storage task did not finish"))
        }
    }
}
