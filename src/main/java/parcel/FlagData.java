/*
 * A parcelable that holds one boolean flag.
 */
package parcel;

import safeparcel.SafeParcel;

public final class FlagData extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(5);
    public final boolean flag;

    public FlagData(boolean flag) {
        this.flag = flag;
    }

    @Override
    protected Object[] fields() {
        // A single null slot comes first, then the flag boxed as Boolean at index 1.
        return new Object[] {null, flag};
    }
}
