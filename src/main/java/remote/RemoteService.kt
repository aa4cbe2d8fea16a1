package remote

import android.os.IBinder
import com.google.android.gms.internal.base.zaa

/** Proxy of the remote service behind [remote]. */
open class RemoteService(remote: IBinder) : zaa(remote, DESCRIPTOR) {
    companion object {
        const val DESCRIPTOR = "remote.RemoteService"
    }
}
