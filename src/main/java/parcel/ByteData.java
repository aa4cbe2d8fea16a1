/*
 * A parcelable carrying one byte array and three strings.
 */
package parcel;

import safeparcel.SafeParcel;

public final class ByteData extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(1);
    public final byte[] bytes;
    public final String first;
    public final String second;
    public final String third;

    public ByteData(byte[] bytes, String first, String second, String third) {
        this.bytes = bytes;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    protected Object[] fields() {
        // Two null slots lead, which puts bytes at index 2 and first, second and third at indices
        // 3 to 5.
        return new Object[] {null, null, bytes, first, second, third};
    }
}
