/*
 * A parcelable that carries a single PendingIntent and nothing else.
 */
package flags;

import android.app.PendingIntent;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class IntentHolder extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(3);
    public final PendingIntent intent;

    public IntentHolder(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    protected Object[] fields() {
        // Slot 0 stays null, so the intent sits at index 1.
        return new Object[] {null, intent};
    }
}
