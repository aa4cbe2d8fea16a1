package com.google.android.gms.common.api.internal

/** A call to a remote service: [accept] gets the client and the TaskCompletionSource of its answer. */
interface RemoteCall {
    fun accept(client: Any?, completionSource: Any?)
}
