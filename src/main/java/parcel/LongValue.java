/*
 * A parcelable wrapping one long. No other class here hands 19 to MultiParcelCreator.
 */
package parcel;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class LongValue extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(19);
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    protected Object[] fields() {
        return new Object[] {null, value};
    }
}
