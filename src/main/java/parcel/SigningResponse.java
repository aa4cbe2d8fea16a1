/*
 * Carries no fields, so its creator needs only two constructor references.
 */
package parcel;

import safeparcel.SafeParcel;

public final class SigningResponse extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(SigningResponse::new, SigningResponse[]::new);
}
