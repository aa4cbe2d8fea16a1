/*
 * Parcelable with no fields; its creator skips every field read and returns a new instance.
 */
package parcel;

import safeparcel.SafeParcel;

public final class UriHolder extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(UriHolder::new, UriHolder[]::new);
}
