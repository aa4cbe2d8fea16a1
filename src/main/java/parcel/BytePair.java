/*
 * A parcelable holding two separate byte arrays.
 */
package parcel;

import safeparcel.SafeParcel;

public final class BytePair extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(13);
    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public BytePair(byte[] firstBytes, byte[] secondBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }

    @Override
    protected Object[] fields() {
        // One null slot leads, so firstBytes is index 1 and secondBytes is index 2. Swapping the
        // constructor arguments swaps these slots.
        return new Object[] {null, firstBytes, secondBytes};
    }
}
