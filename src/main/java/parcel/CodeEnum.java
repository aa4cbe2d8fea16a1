package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** The error code (WebIDL DOMException code), parcelled as its code. */
public enum CodeEnum implements Parcelable {
    NOT_SUPPORTED(9), INVALID_STATE(11), SECURITY(18), NETWORK(19), ABORT(20), TIMEOUT(23);

    public static final Creator<CodeEnum> CREATOR = new TypedCreator(25);
    public final int code;

    CodeEnum(int code) {
        this.code = code;
    }

    public static CodeEnum fromCode(int code) throws CodeException {
        for (CodeEnum item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        throw new CodeException(code);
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
