/*
 * A parcelable entry holding a version code, a string key and an int value. fields lists them
 * after a leading null, and CREATOR is a MultiParcelCreator built with 7.
 */
package entries;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class Entry extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(7);
    public final int versionCode;
    public final String key;
    public final int value;

    public Entry(int versionCode, String key, int value) {
        this.versionCode = versionCode;
        this.key = key;
        this.value = value;
    }

    @Override
    protected Object[] fields() {
        return new Object[] {null, versionCode, key, value};
    }
}
