/*
 * A parcelable wrapping an ArrayList of ItemData entries, stored as given.
 */
package parcel;

import java.util.ArrayList;

import safeparcel.SafeParcel;

public final class ItemList extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(7);
    public final ArrayList<ItemData> items;

    public ItemList(ArrayList<ItemData> items) {
        this.items = items;
    }

    @Override
    protected Object[] fields() {
        // Index 0 stays null, and the list sits at index 1.
        return new Object[] {null, items};
    }
}
