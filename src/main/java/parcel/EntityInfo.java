/*
 * A parcelable naming an entity by three strings: id, name and icon.
 */
package parcel;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class EntityInfo extends SafeParcel {
    // MultiParcelCreator reads every type outside 0 to 28 as an EntityInfo.
    public static final Creator CREATOR = new MultiParcelCreator(29);
    public final String id;
    public final String name;
    public final String icon;

    public EntityInfo(String id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    @Override
    protected Object[] fields() {
        // Two null slots lead, so id, name and icon sit at indices 2, 3 and 4.
        return new Object[] {null, null, id, name, icon};
    }
}
