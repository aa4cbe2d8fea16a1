/*
 * A parcelable that pairs an integer code with an enabled flag.
 */
package flags;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class ToggleResult extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(4);
    public final int code;
    public final boolean enabled;

    public ToggleResult(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    protected Object[] fields() {
        // code sits at index 1 and enabled at index 2, the reverse of the slot order ToggleState
        // uses.
        return new Object[] {null, code, enabled};
    }
}
