/*
 * Reads the framed layout field by field. readHeader checks an object frame and returns its end;
 * callers then read each field's header int and hand it to a reader, and ensureAtEnd confirms the
 * fields exactly filled the frame. Every reader first gets the size through readSize, then asserts
 * a fixed size or reads a payload and repositions to the field's end. Malformed input throws
 * ParcelOverreadException carrying the parcel.
 */
package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

import app.camera.Strings;
import errors.ParcelOverreadException;

/**
 * Reads the framed layout. A header int holds the field id in its low 16 bits and the field size
 * in its high 16 bits, or 0xFFFF there and the size in the next int. An object is a field with id
 * OBJECT_ID that holds the object's fields.
 */
public class ParcelReader {
    /**
     * Frame id that SafeParcel writes for an object; readHeader checks it in the header's low 16
     * bits.
     */
    public static final int OBJECT_ID = 20293;

    // Returns the position where the object's fields end.
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(header, parcel);
        // The position is read after readSize, so end counts from the first payload byte even when
        // the size took an extra int.
        int end = parcel.dataPosition() + size;
        // The char cast keeps only the low 16 bits, so begin's header 0xFFFF0000 | OBJECT_ID
        // passes. A negative size or an end past dataSize is refused.
        if ((char)header != OBJECT_ID || size < 0 || end > parcel.dataSize()) {
            throw new ParcelOverreadException("Bad object header 0x" + Integer.toHexString(header) + " size " + size, parcel);
        }
        return end;
    }

    public static int readSize(int header, Parcel parcel) {
        // Header 0x00080003 gives size 8 and reads nothing more; 0xFFFF0003 takes the size from
        // the next int, as SafeParcel writes every field. An inline size is at most 0xFFFE.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    public static void skipField(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        // Jumps over the payload unchecked, so the next int read is the next field's header.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(int end, Parcel parcel) {
        // Fails when the fields read stopped short of the frame end or ran past it.
        if (parcel.dataPosition() != end) {
            throw new ParcelOverreadException(Strings.concat(end, "Overread allowed size end="), parcel);
        }
    }

    public static void assertSize(Parcel parcel, int size, int expected) {
        // Fixed-width fields must match exactly: SafeParcel writes ints and booleans as 4 bytes,
        // longs and doubles as 8.
        if (size != expected) {
            throw new ParcelOverreadException("Field size " + size + ", expected " + expected, parcel);
        }
    }

    public static void assertFieldSize(Parcel parcel, int header, int expected) {
        assertSize(parcel, readSize(header, parcel), expected);
    }

    public static int readInt(int header, Parcel parcel) {
        assertFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        // Any non-zero int is true; SafeParcel writes 1 or 0.
        return readInt(header, parcel) != 0;
    }

    public static long readLong(int header, Parcel parcel) {
        assertFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    // Boxed values: a zero size is null.
    private static boolean present(int header, Parcel parcel, int expected) {
        int size = readSize(header, parcel);
        // Only a non-zero size is checked, so a 4-byte field read as Long throws, while a size of
        // 0 reads nothing.
        if (size != 0) {
            assertSize(parcel, size, expected);
        }
        return size != 0;
    }

    public static Integer readIntegerObject(int header, Parcel parcel) {
        return present(header, parcel, 4) ? parcel.readInt() : null;
    }

    public static Long readLongObject(int header, Parcel parcel) {
        return present(header, parcel, 8) ? parcel.readLong() : null;
    }

    public static Double readDoubleObject(int header, Parcel parcel) {
        return present(header, parcel, 8) ? parcel.readDouble() : null;
    }

    // Reads the payload, or null for a zero size; the position then stands at the field's end.
    private static <T> T read(int header, Parcel parcel, Function<Parcel, T> read) {
        int size = readSize(header, parcel);
        // With size 0 nothing follows the size, so the position already sits at the field's end.
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = read.apply(parcel);
        // Resets to start + size whatever the inner read consumed, so the next header is found
        // even if the payload read short or long; no mismatch is reported.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String createString(int header, Parcel parcel) {
        // A string field of size 0 reads as null, not as an empty string.
        return read(header, parcel, Parcel::readString);
    }

    public static byte[] createByteArray(int header, Parcel parcel) {
        return read(header, parcel, Parcel::createByteArray);
    }

    public static String[] createStringArray(int header, Parcel parcel) {
        return read(header, parcel, Parcel::createStringArray);
    }

    public static Object createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        // The creator reads the field's payload; a nested SafeParcel payload begins with its own
        // object frame.
        return read(header, parcel, creator::createFromParcel);
    }

    public static ArrayList createTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        // Decodes the count and items that SafeParcel's writeTypedList produces.
        return read(header, parcel, in -> in.createTypedArrayList(creator));
    }

    // A count, then that many ints.
    public static ArrayList<Integer> createIntegerList(int header, Parcel parcel) {
        return read(header, parcel, in -> {
            ArrayList<Integer> list = new ArrayList<>();
            // A payload of 2, 7, 9 gives [7, 9]; a count of 0 or below gives an empty list.
            for (int count = in.readInt(); count > 0; count--) {
                list.add(in.readInt());
            }
            return list;
        });
    }
}
