/*
 * A parcelable that names a root and lists the FieldGroup entries under it, with a version code.
 */
package fields;

import java.util.ArrayList;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class FieldDictionary extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(9);
    public final int versionCode;
    public final String rootName;
    public final ArrayList<FieldGroup> groups;

    public FieldDictionary(int versionCode, String rootName, ArrayList<FieldGroup> groups) {
        this.versionCode = versionCode;
        this.rootName = rootName;
        this.groups = groups;
    }

    @Override
    protected Object[] fields() {
        // groups comes before rootName here, the reverse of the constructor, so index 2 holds
        // groups and index 3 holds rootName.
        return new Object[] {null, versionCode, groups, rootName};
    }
}
