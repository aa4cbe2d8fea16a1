/*
 * Declares no fields; Fieldless gets its no-argument and array constructors.
 */
package parcel;

import safeparcel.SafeParcel;

public final class CodeHolder extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(CodeHolder::new, CodeHolder[]::new);
}
