package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** The attestation conveyance preference, parcelled as its name. */
public enum PathSpec implements Parcelable {
    NONE("none"), INDIRECT("indirect"), DIRECT("direct"), ENTERPRISE("enterprise");

    public static final Creator<PathSpec> CREATOR = new TypedCreator(2);
    public final String value;

    PathSpec(String value) {
        this.value = value;
    }

    public static PathSpec parse(String value) throws PathException {
        for (PathSpec item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new PathException(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(value);
    }
}
