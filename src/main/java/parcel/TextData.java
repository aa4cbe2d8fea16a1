/*
 * A parcelable wrapping one string.
 */
package parcel;

import safeparcel.SafeParcel;

public final class TextData extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(26);
    public final String value;

    public TextData(String value) {
        this.value = value;
    }

    @Override
    protected Object[] fields() {
        // Two null slots lead, so value sits at index 2.
        return new Object[] {null, null, value};
    }
}
