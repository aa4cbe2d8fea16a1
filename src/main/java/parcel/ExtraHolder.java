/*
 * Declares no fields, so Fieldless needs only its two constructor references.
 */
package parcel;

import safeparcel.SafeParcel;

public final class ExtraHolder extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(ExtraHolder::new, ExtraHolder[]::new);
}
