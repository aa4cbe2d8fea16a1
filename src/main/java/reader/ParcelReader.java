/*
 * Exposes safeparcel.ParcelReader's field readers under read-prefixed names; each forwards
 * unchanged, so the header, size and null rules are the parent's.
 */
package reader;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** The safe-parcel reader under the names TypedCreator uses; safeparcel.ParcelReader does the work. */
public class ParcelReader extends safeparcel.ParcelReader {
    public static String readString(int header, Parcel parcel) {
        return createString(header, parcel);
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        return createByteArray(header, parcel);
    }

    public static String[] readStringArray(int header, Parcel parcel) {
        return createStringArray(header, parcel);
    }

    /**
     * Takes the parcel before the header, unlike the string readers, matching createParcelable's
     * argument order.
     */
    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return createParcelable(parcel, header, creator);
    }

    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return createTypedList(parcel, header, creator);
    }

    public static ArrayList readIntList(int header, Parcel parcel) {
        return createIntegerList(header, parcel);
    }

    /**
     * Does not move the position: ensureAtEnd throws unless the position already stands at end.
     */
    public static void skipToEnd(int end, Parcel parcel) {
        ensureAtEnd(end, parcel);
    }
}
