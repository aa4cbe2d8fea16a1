/*
 * Declares no fields, so Fieldless builds it from its no-argument constructor.
 */
package parcel;

import safeparcel.SafeParcel;

public final class NameList extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(NameList::new, NameList[]::new);
}
