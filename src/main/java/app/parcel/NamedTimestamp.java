/*
 * Immutable parcelable that pairs a timestamp with a name and a count.
 */
package app.parcel;

import safeparcel.SafeParcel;

public final class NamedTimestamp extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(1);
    public final long timestamp;
    public final String name;
    public final int count;

    public NamedTimestamp(long timestamp, String name, int count) {
        this.timestamp = timestamp;
        this.name = name;
        this.count = count;
    }

    @Override
    protected Object[] fields() {
        // The order is name, count, timestamp, which differs from the constructor's order; slot 0
        // stays null.
        return new Object[] {null, name, count, timestamp};
    }
}
