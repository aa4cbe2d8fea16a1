/*
 * A parcelable that binds a key to its FieldValue, with a version code.
 */
package fields;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class FieldEntry extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(8);
    public final FieldValue fieldValue;
    public final String key;
    public final int versionCode;

    public FieldEntry(FieldValue fieldValue, String key, int versionCode) {
        this.fieldValue = fieldValue;
        this.key = key;
        this.versionCode = versionCode;
    }

    @Override
    protected Object[] fields() {
        // The slots run in reverse of the constructor: versionCode at index 1, key at 2 and
        // fieldValue at 3, with slot 0 left null.
        return new Object[] {null, versionCode, key, fieldValue};
    }
}
