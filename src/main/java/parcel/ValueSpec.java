package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** The resident key requirement, parcelled as its name. */
public enum ValueSpec implements Parcelable {
    DISCOURAGED("discouraged"), PREFERRED("preferred"), REQUIRED("required");

    public static final Creator<ValueSpec> CREATOR = new TypedCreator(6);
    public final String value;

    ValueSpec(String value) {
        this.value = value;
    }

    public static ValueSpec parse(String value) throws ValueException {
        for (ValueSpec item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new ValueException(value);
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
