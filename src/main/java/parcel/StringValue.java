/*
 * A parcelable wrapping one string. No other class here hands 22 to MultiParcelCreator.
 */
package parcel;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class StringValue extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(22);
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    protected Object[] fields() {
        return new Object[] {null, value};
    }
}
