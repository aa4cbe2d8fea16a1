/*
 * Carries no fields; Fieldless builds instances and arrays from constructor references.
 */
package parcel;

import safeparcel.SafeParcel;

public final class ExtensionOutputs extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(ExtensionOutputs::new, ExtensionOutputs[]::new);
}
