/*
 * Field-free SafeParcel; CREATOR makes instances and arrays through constructor references.
 */
package setdata;

import safeparcel.SafeParcel;

public final class ItemDetail extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(ItemDetail::new, ItemDetail[]::new);
}
