/*
 * A parcelable with no fields; CREATOR builds it through its default constructor.
 */
package fields;

import safeparcel.SafeParcel;

public final class FieldValue extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(FieldValue::new, FieldValue[]::new);
}
