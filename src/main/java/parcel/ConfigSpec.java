package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** The authenticator attachment, parcelled as its name. */
public enum ConfigSpec implements Parcelable {
    PLATFORM("platform"), CROSS_PLATFORM("cross-platform");

    public static final Creator<ConfigSpec> CREATOR = new TypedCreator(0);
    public final String value;

    ConfigSpec(String value) {
        this.value = value;
    }

    public static ConfigSpec parse(String value) throws ConfigException {
        for (ConfigSpec item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new ConfigException(value);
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
