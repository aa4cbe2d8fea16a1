/*
 * Declares no fields; Fieldless gets its no-argument and array constructors.
 */
package parcel;

import safeparcel.SafeParcel;

public final class RegistrationResponse extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(RegistrationResponse::new, RegistrationResponse[]::new);
}
