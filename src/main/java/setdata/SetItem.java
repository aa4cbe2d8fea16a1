package setdata;

import java.util.HashSet;

import parcel.TypedCreator;

import safeparcel.SafeParcel;

public final class SetItem extends SafeParcel {
    // TypedCreator reads every kind outside 0 to 28 as a SetItem.
    public static final Creator CREATOR = new TypedCreator(29);
    // Ids of the fields that were read; only these are written.
    public final HashSet<Integer> present;
    public final int version;
    public final ItemDetail detail;
    public final String first;
    public final String second;
    public final String third;

    public SetItem(HashSet<Integer> present, int version, ItemDetail detail, String first, String second, String third) {
        this.present = present;
        this.version = version;
        this.detail = detail;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    protected Object[] fields() {
        return only(present, null, version, detail, first, second, third);
    }
}
