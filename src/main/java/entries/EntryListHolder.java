/*
 * A parcelable wrapping one EntryList with a version code. fields puts them after a leading null,
 * and CREATOR is a MultiParcelCreator built with 5.
 */
package entries;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class EntryListHolder extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(5);
    public final int versionCode;
    public final EntryList entryList;

    public EntryListHolder(int versionCode, EntryList entryList) {
        this.versionCode = versionCode;
        this.entryList = entryList;
    }

    @Override
    protected Object[] fields() {
        return new Object[] {null, versionCode, entryList};
    }
}
