/*
 * Account record parcelled in the framed layout, with versionCode, flags, name and account under
 * field ids 1 to 4.
 */
package records;

import android.accounts.Account;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class AccountRecord extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(14);
    public final int versionCode;
    public final int flags;
    public final String name;
    public final Account account;

    public AccountRecord(int versionCode, int flags, String name, Account account) {
        this.versionCode = versionCode;
        this.flags = flags;
        this.name = name;
        this.account = account;
    }

    @Override
    protected Object[] fields() {
        // Index is the field id; versionCode and flags go out as 4-byte ints, account as a nested
        // Parcelable, and a null name is omitted.
        return new Object[] {null, versionCode, flags, name, account};
    }
}
