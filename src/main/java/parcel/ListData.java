/*
 * A parcelable wrapping an ArrayList of LongData entries.
 */
package parcel;

import java.util.ArrayList;

import safeparcel.SafeParcel;

public final class ListData extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(23);
    public final ArrayList<LongData> items;

    public ListData(ArrayList<LongData> items) {
        this.items = items;
    }

    @Override
    protected Object[] fields() {
        // Index 0 stays null, and the list itself is index 1.
        return new Object[] {null, items};
    }
}
