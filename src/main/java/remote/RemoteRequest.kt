package remote

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/** The request of a remote call: its [extras], written as a bundle. */
class RemoteRequest(@JvmField val extras: Bundle?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(extras)
    }
}
