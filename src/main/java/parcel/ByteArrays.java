/*
 * A parcelable holding an array of byte arrays. No other class here hands 23 to
 * MultiParcelCreator.
 */
package parcel;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class ByteArrays extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(23);
    public final byte[][] arrays;

    public ByteArrays(byte[][] arrays) {
        this.arrays = arrays;
    }

    @Override
    protected Object[] fields() {
        return new Object[] {null, arrays};
    }
}
