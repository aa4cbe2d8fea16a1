/*
 * A parcelable with no fields of its own, whose creator builds it through the no-argument
 * constructor.
 */
package parcel;

import safeparcel.SafeParcel;

public final class AccountInfo extends SafeParcel {
    public static final Creator CREATOR = new Fieldless(AccountInfo::new, AccountInfo[]::new);
}
