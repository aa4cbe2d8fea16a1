/*
 * A parcelable that pairs a boolean flag with a byte array.
 */
package parcel;

import safeparcel.SafeParcel;

public final class BoolBytes extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(14);
    public final boolean flag;
    public final byte[] bytes;

    public BoolBytes(boolean flag, byte[] bytes) {
        this.flag = flag;
        this.bytes = bytes;
    }

    @Override
    protected Object[] fields() {
        // Index 0 stays null, and the flag, boxed to Boolean, and the bytes follow in constructor
        // order.
        return new Object[] {null, flag, bytes};
    }
}
