/*
 * Declares no fields; Fieldless builds it and its arrays from constructor references.
 */
package parcel;

import safeparcel.SafeParcel;

public final class Holder2 extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(Holder2::new, Holder2[]::new);
}
