package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;

/** An enum parcelled as its bare value alone: a String name or an int code. */
interface BareValue extends Parcelable {
    Object value();

    @Override
    default int describeContents() {
        return 0;
    }

    @Override
    default void writeToParcel(Parcel out, int flags) {
        if (value() instanceof Integer code) {
            out.writeInt(code);
        } else {
            out.writeString((String)value());
        }
    }

    // The item whose value equals the one read; an unknown value throws the caller's exception.
    static <E extends BareValue, V, X extends Exception> E find(E[] items, V value, Function<V, X> unknown) throws X {
        for (E item : items) {
            if (item.value().equals(value)) {
                return item;
            }
        }
        throw unknown.apply(value);
    }
}
