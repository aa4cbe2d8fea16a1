package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** The user verification requirement, parcelled as its name. */
public enum CodeValue implements Parcelable {
    REQUIRED("required"), PREFERRED("preferred"), DISCOURAGED("discouraged");

    public static final Creator<CodeValue> CREATOR = new MultiParcelCreator(17);
    public final String value;

    CodeValue(String value) {
        this.value = value;
    }

    public static CodeValue fromString(String value) throws CodeParseException {
        for (CodeValue item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new CodeParseException(value);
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
