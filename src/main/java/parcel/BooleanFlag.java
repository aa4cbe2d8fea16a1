/*
 * A parcelable wrapping one boolean. No other class in these files passes 20 to
 * MultiParcelCreator.
 */
package parcel;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class BooleanFlag extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(20);
    public final boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }

    @Override
    protected Object[] fields() {
        return new Object[] {null, value};
    }
}
