/*
 * A parcelable that holds a single boolean flag.
 */
package parcel;

import safeparcel.SafeParcel;

public final class BoolData extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(24);
    public final boolean flag;

    public BoolData(boolean flag) {
        this.flag = flag;
    }

    @Override
    protected Object[] fields() {
        // One leading null slot, then the flag boxed as Boolean.
        return new Object[] {null, flag};
    }
}
