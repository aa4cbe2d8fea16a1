/*
 * Parcelable carrying a Holder2, a Uri and raw bytes, written by SafeParcel as fields 2, 3 and 4.
 */
package parcel;

import android.net.Uri;

import safeparcel.SafeParcel;

public final class UriHolder2 extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(20);
    public final Holder2 holder;
    public final Uri uri;
    public final byte[] bytes;

    public UriHolder2(Holder2 holder, Uri uri, byte[] bytes) {
        this.holder = holder;
        this.uri = uri;
        this.bytes = bytes;
    }

    @Override
    protected Object[] fields() {
        // The array index is the field id; ids 0 and 1 write nothing.
        return new Object[] {null, null, holder, uri, bytes};
    }
}
