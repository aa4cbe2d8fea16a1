/*
 * A parcelable holding a version code and a list of Entry objects. fields gives them after a
 * leading null, and CREATOR is a MultiParcelCreator built with 6.
 */
package entries;

import java.util.ArrayList;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class EntryList extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(6);
    public final int versionCode;
    public final ArrayList<Entry> entries;

    public EntryList(int versionCode, ArrayList<Entry> entries) {
        this.versionCode = versionCode;
        this.entries = entries;
    }

    @Override
    protected Object[] fields() {
        return new Object[] {null, versionCode, entries};
    }
}
