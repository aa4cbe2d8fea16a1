/*
 * SafeParcel holding a version, a list of SetItem entries, a count and a SetItems block, read back
 * through a TypedCreator; fields() hands the values and the present ids to only.
 */
package setdata;

import java.util.ArrayList;
import java.util.HashSet;

import parcel.TypedCreator;

import safeparcel.SafeParcel;

public final class SetData extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(27);
    // Ids of the fields that were read; only these are written.
    public final HashSet<Integer> present;
    public final int version;
    public final ArrayList<SetItem> items;
    public final int count;
    public final SetItems setItems;

    public SetData(HashSet<Integer> present, int version, ArrayList<SetItem> items, int count, SetItems setItems) {
        this.present = present;
        this.version = version;
        this.items = items;
        this.count = count;
        this.setItems = setItems;
    }

    @Override
    protected Object[] fields() {
        // The null keeps version at position 1, the same layout SetItem and SetItems use.
        return only(present, null, version, items, count, setItems);
    }
}
