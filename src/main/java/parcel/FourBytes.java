/*
 * A parcelable holding three byte arrays and one string array.
 */
package parcel;

import safeparcel.SafeParcel;

public final class FourBytes extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(16);
    public final byte[] firstBytes;
    public final byte[] secondBytes;
    public final byte[] thirdBytes;
    public final String[] strings;

    public FourBytes(byte[] firstBytes, byte[] secondBytes, byte[] thirdBytes, String[] strings) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
        this.thirdBytes = thirdBytes;
        this.strings = strings;
    }

    @Override
    protected Object[] fields() {
        // Two null slots lead. The byte arrays take indices 2 to 4 and strings takes index 5.
        return new Object[] {null, null, firstBytes, secondBytes, thirdBytes, strings};
    }
}
