/*
 * A field-free parcelable whose creator uses only the no-argument and array constructors.
 */
package parcel;

import safeparcel.SafeParcel;

public final class ExtensionSet extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(ExtensionSet::new, ExtensionSet[]::new);
}
