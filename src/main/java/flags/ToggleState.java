/*
 * A parcelable that pairs an integer code with an enabled flag, laid out differently from
 * ToggleResult.
 */
package flags;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class ToggleState extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(2);
    public final int code;
    public final boolean enabled;

    public ToggleState(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    protected Object[] fields() {
        // enabled comes first here, at index 1, and code at index 2, unlike the constructor's
        // order.
        return new Object[] {null, enabled, code};
    }
}
