/*
 * A field-free parcelable whose creator gets only its no-argument and array constructors.
 */
package parcel;

import safeparcel.SafeParcel;

public final class InfoHolder extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(InfoHolder::new, InfoHolder[]::new);
}
