/*
 * A parcelable that names one group and holds its FieldEntry list, with a version code;
 * FieldDictionary keeps a list of these groups.
 */
package fields;

import java.util.ArrayList;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class FieldGroup extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(10);
    public final int versionCode;
    public final String groupName;
    public final ArrayList<FieldEntry> fieldEntries;

    public FieldGroup(int versionCode, String groupName, ArrayList<FieldEntry> fieldEntries) {
        this.versionCode = versionCode;
        this.groupName = groupName;
        this.fieldEntries = fieldEntries;
    }

    @Override
    protected Object[] fields() {
        // Slot 0 stays null, and versionCode, groupName and fieldEntries follow at indexes 1 to 3,
        // in constructor order.
        return new Object[] {null, versionCode, groupName, fieldEntries};
    }
}
