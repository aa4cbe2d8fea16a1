package io.flutter.plugins.firebase.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import requests.PendingCall

/** Completion listener; kind 3 passes the task's result or failure on to the pending call [a] made from payload [b]. */
class f_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val call = a as PendingCall
        if (task.isSuccessful) {
            call.reply.setResult(task.result)
        } else {
            call.reply.setException(task.exception!!)
        }
    }
}
