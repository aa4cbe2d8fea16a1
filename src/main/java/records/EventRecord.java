/*
 * Event record parcelled in the framed layout, with its six values under field ids 1 to 6.
 */
package records;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class EventRecord extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(13);
    public final int versionCode;
    public final long timestamp;
    public final String name;
    public final int eventType;
    public final int eventStatus;
    public final String detail;

    public EventRecord(int versionCode, long timestamp, String name, int eventType, int eventStatus, String detail) {
        this.versionCode = versionCode;
        this.timestamp = timestamp;
        this.name = name;
        this.eventType = eventType;
        this.eventStatus = eventStatus;
        this.detail = detail;
    }

    @Override
    protected Object[] fields() {
        // timestamp boxes to Long and is written as 8 bytes; versionCode, eventType and
        // eventStatus are written as 4-byte ints. A null name or detail is left out.
        return new Object[] {null, versionCode, timestamp, name, eventType, eventStatus, detail};
    }
}
