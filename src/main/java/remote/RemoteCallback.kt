package remote

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * The binder a remote call is answered on. Kind 0: transaction 1 brings a status (0 for success) and then
 * a boolean, which complete the TaskCompletionSource in [completionSource].
 */
class RemoteCallback(@JvmField val completionSource: Any?, @JvmField val kind: Int) : Binder(), IInterface {
    override fun asBinder(): IBinder = this

    @Suppress("UNCHECKED_CAST")
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface(DESCRIPTOR)
        val source = completionSource as TaskCompletionSource<Boolean>
        val status = data.readInt()
        if (status == 0) {
            source.setResult(data.readInt() != 0)
        } else {
            source.setException(Exception("Remote call failed with status $status"))
        }
        reply?.writeNoException()
        return true
    }

    companion object {
        const val DESCRIPTOR = "remote.RemoteCallback"
    }
}
