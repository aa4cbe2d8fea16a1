/*
 * Declares no fields and is created from its no-argument constructor by Fieldless.
 */
package parcel;

import safeparcel.SafeParcel;

public final class ErrorResponse extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(ErrorResponse::new, ErrorResponse[]::new);
}
