/*
 * A parcelable holding one boolean flag.
 */
package parcel;

import safeparcel.SafeParcel;

public final class FlagHolder extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(12);
    public final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    @Override
    protected Object[] fields() {
        // Index 0 stays null, and the flag follows as a Boolean at index 1.
        return new Object[] {null, flag};
    }
}
