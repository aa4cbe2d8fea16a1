package io.flutter.plugins.firebase.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import requests.PendingCall

/** Completion listener; kind 3 passes the task's result or failure on to [pendingCall] made from [payload]. */
class PendingCallCompleteListener(@JvmField val kind: Int, @JvmField val pendingCall: Any?, @JvmField val payload: Any?) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val call = pendingCall as PendingCall
        if (task.isSuccessful) {
            call.reply.setResult(task.result)
        } else {
            call.reply.setException(task.exception!!)
        }
    }
}
