/*
 * A parcelable of three strings and a Boolean flag, which, unlike the primitive flags elsewhere,
 * may be null.
 */
package parcel;

import safeparcel.SafeParcel;

public final class OptionalFlag extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(18);
    public final String first;
    public final Boolean flag;
    public final String second;
    public final String third;

    public OptionalFlag(String first, Boolean flag, String second, String third) {
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    @Override
    protected Object[] fields() {
        // Two null slots lead, then first, flag, second and third take indices 2 to 5.
        return new Object[] {null, null, first, flag, second, third};
    }
}
