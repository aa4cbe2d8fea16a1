package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Set;
import java.util.function.IntFunction;
import java.util.function.Supplier;

/**
 * The writing half of the framed layout that ParcelReader reads: writeToParcel frames the object
 * and writes each value of fields() under its index as field id, the id its creator reads.
 */
public abstract class SafeParcel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = begin(out, ParcelReader.OBJECT_ID);
        Object[] values = fields();
        for (int id = 1; id < values.length; id++) {
            write(out, id, values[id], flags);
        }
        finish(out, start);
    }

    // The values by field id; a null one is left out, so it reads back as absent.
    protected Object[] fields() {
        return new Object[0];
    }

    // The values whose ids are in present; the others are left out.
    protected static Object[] only(Set<Integer> present, Object... values) {
        for (int id = 1; id < values.length; id++) {
            if (!present.contains(id)) {
                values[id] = null;
            }
        }
        return values;
    }

    // The size is written as 0 and filled in by finish.
    private static int begin(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    private static void finish(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    // A list of Integers is written as a count and ints, any other list as a typed list; an
    // embedded Parcel is copied byte for byte.
    private static void write(Parcel out, int id, Object value, int flags) {
        if (value == null) {
            return;
        }
        int start = begin(out, id);
        if (value instanceof Long number) {
            out.writeLong(number);
        } else if (value instanceof Double number) {
            out.writeDouble(number);
        } else if (value instanceof Number number) {
            out.writeInt(number.intValue());
        } else if (value instanceof Boolean flag) {
            out.writeInt(flag ? 1 : 0);
        } else if (value instanceof String text) {
            out.writeString(text);
        } else if (value instanceof byte[] bytes) {
            out.writeByteArray(bytes);
        } else if (value instanceof String[] strings) {
            out.writeStringArray(strings);
        } else if (value instanceof byte[][] arrays) {
            out.writeInt(arrays.length);
            for (byte[] bytes : arrays) {
                out.writeByteArray(bytes);
            }
        } else if (value instanceof Parcel data) {
            out.appendFrom(data, 0, data.dataSize());
        } else if (value instanceof Parcelable parcelable) {
            parcelable.writeToParcel(out, flags);
        } else {
            List list = (List)value;
            if (list.isEmpty() || list.get(0) instanceof Integer) {
                out.writeInt(list.size());
                for (Object number : list) {
                    out.writeInt((Integer)number);
                }
            } else {
                out.writeTypedList(list);
            }
        }
        finish(out, start);
    }

    /** Creator of a type that carries no fields here: every field read is skipped. */
    public static final class Fieldless implements Creator {
        private final Supplier make;
        private final IntFunction<Object[]> array;

        public Fieldless(Supplier make, IntFunction<Object[]> array) {
            this.make = make;
            this.array = array;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipField(parcel.readInt(), parcel);
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return make.get();
        }

        @Override
        public Object[] newArray(int size) {
            return array.apply(size);
        }
    }
}
