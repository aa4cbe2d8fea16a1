/*
 * A parcelable holding an int id, a string name and an int value.
 */
package parcel;

import safeparcel.SafeParcel;

public final class IdName extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(17);
    public final int id;
    public final String name;
    public final int value;

    public IdName(int id, String name, int value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    @Override
    protected Object[] fields() {
        // Both ints are boxed to Integer, at indices 2 and 4, on either side of name.
        return new Object[] {null, null, id, name, value};
    }
}
