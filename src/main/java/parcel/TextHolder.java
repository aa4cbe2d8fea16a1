/*
 * Declares no fields and is built by Fieldless from its no-argument constructor.
 */
package parcel;

import safeparcel.SafeParcel;

public final class TextHolder extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(TextHolder::new, TextHolder[]::new);
}
