/*
 * A parcelable holding five independent byte arrays.
 */
package parcel;

import safeparcel.SafeParcel;

public final class FiveBytes extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(15);
    public final byte[] firstBytes;
    public final byte[] secondBytes;
    public final byte[] thirdBytes;
    public final byte[] fourthBytes;
    public final byte[] fifthBytes;

    public FiveBytes(byte[] firstBytes, byte[] secondBytes, byte[] thirdBytes, byte[] fourthBytes, byte[] fifthBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
        this.thirdBytes = thirdBytes;
        this.fourthBytes = fourthBytes;
        this.fifthBytes = fifthBytes;
    }

    @Override
    protected Object[] fields() {
        // Two null slots lead, so firstBytes through fifthBytes occupy indices 2 to 6 of a
        // seven-entry array, in constructor order.
        return new Object[] {null, null, firstBytes, secondBytes, thirdBytes, fourthBytes, fifthBytes};
    }
}
