/*
 * A parcelable grouping an item list, a byte pair, a flag holder and a boolean-with-bytes
 * parcelable.
 */
package parcel;

import safeparcel.SafeParcel;

public final class ComboData extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(10);
    public final ItemList itemList;
    public final BytePair bytePair;
    public final FlagHolder flagHolder;
    public final BoolBytes boolBytes;

    public ComboData(ItemList itemList, BytePair bytePair, FlagHolder flagHolder, BoolBytes boolBytes) {
        this.itemList = itemList;
        this.bytePair = bytePair;
        this.flagHolder = flagHolder;
        this.boolBytes = boolBytes;
    }

    @Override
    protected Object[] fields() {
        // One null slot leads, which places itemList at index 1 through boolBytes at index 4, in
        // constructor order.
        return new Object[] {null, itemList, bytePair, flagHolder, boolBytes};
    }
}
