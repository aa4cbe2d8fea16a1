package com.google.android.gms.common.api.internal

/** A call to a remote service: [accept] gets the client and the TaskCompletionSource of its answer. */
interface s_2 {
    fun accept(event: Any?, response: Any?)
}
