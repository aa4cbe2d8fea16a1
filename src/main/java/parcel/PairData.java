/*
 * A parcelable holding two strings.
 */
package parcel;

import safeparcel.SafeParcel;

public final class PairData extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(4);
    public final String first;
    public final String second;

    public PairData(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    protected Object[] fields() {
        // Two null slots lead, so first is index 2 and second is index 3.
        return new Object[] {null, null, first, second};
    }
}
