/*
 * A parcelable holding one boolean value. It is the only class here that hands 21 to
 * MultiParcelCreator.
 */
package parcel;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class BooleanSetting extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(21);
    public final boolean value;

    public BooleanSetting(boolean value) {
        this.value = value;
    }

    @Override
    protected Object[] fields() {
        return new Object[] {null, value};
    }
}
