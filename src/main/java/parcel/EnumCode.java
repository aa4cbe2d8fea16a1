package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** The COSE algorithm identifier, parcelled as its code. */
public enum EnumCode implements Parcelable {
    ES256(-7), EDDSA(-8), ES384(-35), ES512(-36), PS256(-37), RS256(-257);

    public static final Creator<EnumCode> CREATOR = new TypedCreator(21);
    public final int code;

    EnumCode(int code) {
        this.code = code;
    }

    public static EnumCode parse(int code) throws EnumException {
        for (EnumCode item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        throw new EnumException(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
    }
}
