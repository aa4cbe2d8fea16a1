/*
 * Declares no fields, so Fieldless receives only its constructor references.
 */
package parcel;

import safeparcel.SafeParcel;

public final class BindingInfo extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(BindingInfo::new, BindingInfo[]::new);
}
