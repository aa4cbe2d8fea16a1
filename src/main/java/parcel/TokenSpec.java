package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** The token binding status, parcelled as its name. */
public enum TokenSpec implements Parcelable {
    PRESENT("present"), SUPPORTED("supported"), NOT_SUPPORTED("not-supported");

    public static final Creator<TokenSpec> CREATOR = new TypedCreator(8);
    public final String value;

    TokenSpec(String value) {
        this.value = value;
    }

    public static TokenSpec parse(String value) throws TokenException {
        for (TokenSpec item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new TokenException(value);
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
