/*
 * Immutable parcelable status holding a version, a status code, an optional PendingIntent and a
 * message. Its values reach the SafeParcel base through fields(). It shares MultiParcelCreator
 * with NamedTimestamp, which passes 1 where this passes 0.
 */
package app.parcel;

import android.app.PendingIntent;

import safeparcel.SafeParcel;

public final class IntentStatus extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(0);
    public final int versionCode;
    public final int statusCode;
    public final PendingIntent intent;
    public final String message;

    public IntentStatus(int versionCode, int statusCode, PendingIntent intent, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.intent = intent;
        this.message = message;
    }

    @Override
    protected Object[] fields() {
        // Slot 0 stays null, so the four values fill positions 1 to 4 in the order they are
        // declared.
        return new Object[] {null, versionCode, statusCode, intent, message};
    }
}
