/*
 * Parcelled list of EventRecord entries, with versionCode as field 1 and events as field 2.
 */
package records;

import java.util.ArrayList;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class EventRecordList extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(15);
    public final int versionCode;
    public final ArrayList<EventRecord> events;

    public EventRecordList(int versionCode, ArrayList<EventRecord> events) {
        this.versionCode = versionCode;
        this.events = events;
    }

    @Override
    protected Object[] fields() {
        // A non-empty events list is written as a typed list, an empty one as a bare zero count,
        // and a null one is omitted.
        return new Object[] {null, versionCode, events};
    }
}
