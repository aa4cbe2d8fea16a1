/*
 * A parcelable pairing a kind string with an Integer value that may be null.
 */
package parcel;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class TypedParameter extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(27);
    public final String kind;
    public final Integer value;

    public TypedParameter(String kind, Integer value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    protected Object[] fields() {
        // Two null slots lead, so kind is index 2 and value is index 3.
        return new Object[] {null, null, kind, value};
    }
}
