/*
 * A field-free parcelable built by Fieldless from constructor references.
 */
package parcel;

import safeparcel.SafeParcel;

public final class SelectionOptions extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(SelectionOptions::new, SelectionOptions[]::new);
}
