package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** The credential type, parcelled as its name. */
public enum KeySpec implements Parcelable {
    PUBLIC_KEY("public-key");

    public static final Creator<KeySpec> CREATOR = new TypedCreator(3);
    public final String value;

    KeySpec(String value) {
        this.value = value;
    }

    public static KeySpec parse(String value) throws KeyException {
        for (KeySpec item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new KeyException(value);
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
