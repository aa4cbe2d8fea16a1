/*
 * Parcelable carrying a UriHolder, a Uri and raw bytes, written by SafeParcel as fields 2, 3 and
 * 4.
 */
package parcel;

import android.net.Uri;

import safeparcel.SafeParcel;

public final class UriData extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(19);
    public final UriHolder uriHolder;
    public final Uri uri;
    public final byte[] bytes;

    public UriData(UriHolder uriHolder, Uri uri, byte[] bytes) {
        this.uriHolder = uriHolder;
        this.uri = uri;
        this.bytes = bytes;
    }

    @Override
    protected Object[] fields() {
        // The array index is the field id; ids 0 and 1 write nothing.
        return new Object[] {null, null, uriHolder, uri, bytes};
    }
}
