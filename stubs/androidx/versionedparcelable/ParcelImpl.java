// Stand-in for androidx.versionedparcelable.ParcelImpl: the Parcelable that carries a versioned payload, kept here as its bytes.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

public class ParcelImpl implements Parcelable {
    public static final Creator<ParcelImpl> CREATOR = new MultiParcelCreator(12);
    public final byte[] payload;

    public ParcelImpl(Parcel parcel) {
        payload = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(payload);
    }
}
