/*
 * A field-free parcelable created through Fieldless from constructor references.
 */
package parcel;

import safeparcel.SafeParcel;

public final class OptionHolder extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(OptionHolder::new, OptionHolder[]::new);
}
