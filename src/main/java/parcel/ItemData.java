/*
 * A parcelable holding one int and two shorts.
 */
package parcel;

import safeparcel.SafeParcel;

public final class ItemData extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(9);
    public final int number;
    public final short first;
    public final short second;

    public ItemData(int number, short first, short second) {
        this.number = number;
        this.first = first;
        this.second = second;
    }

    @Override
    protected Object[] fields() {
        // One null slot leads. number boxes to Integer at index 1, and first and second box to
        // Short at indices 2 and 3.
        return new Object[] {null, number, first, second};
    }
}
