/*
 * A parcelable pairing a long value with three byte arrays.
 */
package parcel;

import safeparcel.SafeParcel;

public final class LongData extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(22);
    public final long value;
    public final byte[] firstBytes;
    public final byte[] secondBytes;
    public final byte[] thirdBytes;

    public LongData(long value, byte[] firstBytes, byte[] secondBytes, byte[] thirdBytes) {
        this.value = value;
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
        this.thirdBytes = thirdBytes;
    }

    @Override
    protected Object[] fields() {
        // One null slot leads. value, boxed to Long, is index 1 and the three arrays take indices
        // 2 to 4.
        return new Object[] {null, value, firstBytes, secondBytes, thirdBytes};
    }
}
