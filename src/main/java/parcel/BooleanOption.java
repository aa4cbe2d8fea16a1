/*
 * A parcelable holding one boolean value. Its MultiParcelCreator number, 18, is used by no other
 * MultiParcelCreator class here.
 */
package parcel;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class BooleanOption extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(18);
    public final boolean value;

    public BooleanOption(boolean value) {
        this.value = value;
    }

    @Override
    protected Object[] fields() {
        return new Object[] {null, value};
    }
}
