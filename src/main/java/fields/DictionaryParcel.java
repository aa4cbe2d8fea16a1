/*
 * A parcelable that pairs a version code with a raw Parcel of data and the FieldDictionary that
 * describes that data.
 */
package fields;

import android.os.Parcel;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class DictionaryParcel extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(11);
    public final int versionCode;
    public final Parcel data;
    public final FieldDictionary dictionary;

    public DictionaryParcel(int versionCode, Parcel data, FieldDictionary dictionary) {
        this.versionCode = versionCode;
        this.data = data;
        this.dictionary = dictionary;
    }

    @Override
    protected Object[] fields() {
        // Slot 0 stays null, so versionCode sits at index 1, data at index 2 and dictionary at
        // index 3.
        return new Object[] {null, versionCode, data, dictionary};
    }
}
