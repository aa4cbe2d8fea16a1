/*
 * Tests TypedCreator, which rebuilds parcelled objects for numbered kinds and is reached through
 * each type's CREATOR. roundTrip writes an object, reads it back, and then rewrites the copy; this
 * proves the read used exactly the object's bytes and kept every field. framed hand-builds object
 * headers so tests can read fields out of order, skip unknown fields and overrun an object's end.
 * readBare feeds a lone string or int code to kinds that parcel as one value. The last test pins
 * each kind number to its type's place in a list.
 */
package parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import errors.ParcelOverreadException;
import setdata.ItemDetail;
import setdata.SetData;
import setdata.SetItem;
import setdata.SetItems;

@RunWith(RobolectricTestRunner.class)
public class TypedCreatorTest {
    // Writes value, reads it back through creator, checks that the read ended at the object's end
    // and that the copy writes the same bytes.
    @SuppressWarnings("unchecked")
    public static <T> T roundTrip(Parcelable value, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // A sentinel after the object: if the creator reads too few or too many bytes, the readInt
        // below returns something other than 0x5A5A.
        parcel.writeInt(0x5A5A);
        parcel.setDataPosition(0);
        Object copy = creator.createFromParcel(parcel);
        assertEquals(0x5A5A, parcel.readInt());
        Parcel again = Parcel.obtain();
        ((Parcelable)copy).writeToParcel(again, 0);
        again.writeInt(0x5A5A);
        // marshall compares every byte, including the sentinel. A field dropped, reordered or put
        // under another id makes the two arrays differ.
        assertArrayEquals(parcel.marshall(), again.marshall());
        return (T)copy;
    }

    // An object header claiming size bytes, then ints as given.
    public static Parcel framed(int size, int... ints) {
        Parcel parcel = Parcel.obtain();
        // A header packs the size into the high 16 bits and the id into the low 16. A high half of
        // 0xFFFF means the size follows in its own int, as here.
        parcel.writeInt(0xFFFF0000 | safeparcel.ParcelReader.OBJECT_ID);
        // The size counts bytes after this int. For framed(4, ...) the object starts at offset 8
        // and ends at 12, which is the end=12 in the overrun message below.
        parcel.writeInt(size);
        for (int value : ints) {
            parcel.writeInt(value);
        }
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void plainFieldKindsComeBackEqual() {
        IdName idName = roundTrip(new IdName(7, "seven", -3), IdName.CREATOR);
        assertEquals(List.of(7, "seven", -3), List.of(idName.id, idName.name, idName.value));
        // 300 is outside the byte range, so a short narrowed to one byte would fail here.
        ItemData item = roundTrip(new ItemData(4, (short)-2, (short)300), ItemData.CREATOR);
        assertEquals(List.of(4, (short)-2, (short)300), List.of(item.number, item.first, item.second));
        // A null array, an empty array and a null element inside a string array must each come
        // back as they were.
        FourBytes four = roundTrip(new FourBytes(new byte[] {1}, null, new byte[0], new String[] {"a", null}), FourBytes.CREATOR);
        assertArrayEquals(new byte[] {1}, four.firstBytes);
        assertNull(four.secondBytes);
        assertArrayEquals(new String[] {"a", null}, four.strings);
        // A null list and an empty list must stay distinct.
        SetItems lists = roundTrip(new SetItems(5, new ArrayList<>(List.of(1, -1)), null, new ArrayList<>(), null, null), SetItems.CREATOR);
        assertEquals(List.of(1, -1), lists.firstList);
        assertNull(lists.secondList);
        assertEquals(List.of(), lists.thirdList);
        OptionalFlag unset = roundTrip(new OptionalFlag("a", null, null, "c"), OptionalFlag.CREATOR);
        assertNull(unset.flag);
        assertEquals("c", unset.third);
        // An unset Boolean stays null, while an explicit false comes back as FALSE, not null.
        assertEquals(Boolean.FALSE, ((OptionalFlag)roundTrip(new OptionalFlag(null, false, null, null), OptionalFlag.CREATOR)).flag);
        // The copy writes the same bytes, so each field came back under its own id.
        roundTrip(new ByteData(new byte[] {3}, "a", "b", "c"), ByteData.CREATOR);
        roundTrip(new PairData("x", "y"), PairData.CREATOR);
        roundTrip(new FiveBytes(new byte[] {1}, new byte[] {2}, null, new byte[] {4}, new byte[] {5}), FiveBytes.CREATOR);
        assertTrue(((BoolBytes)roundTrip(new BoolBytes(true, new byte[] {1}), BoolBytes.CREATOR)).flag);
        assertTrue(((FlagData)roundTrip(new FlagData(true), FlagData.CREATOR)).flag);
    }

    @Test
    public void nestedParcelablesAndTypedListsComeBackWhole() {
        // The query part must survive, since Uri equality compares the whole string.
        UriData uriData = roundTrip(new UriData(new UriHolder(), Uri.parse("https://example.org/a?b=c"), null), UriData.CREATOR);
        assertTrue(uriData.uriHolder instanceof UriHolder);
        assertEquals(Uri.parse("https://example.org/a?b=c"), uriData.uri);
        UriHolder2 uriHolder2 = roundTrip(new UriHolder2(new Holder2(), Uri.parse("content://a/1"), new byte[] {7}), UriHolder2.CREATOR);
        assertTrue(uriHolder2.holder instanceof Holder2);
        assertEquals(Uri.parse("content://a/1"), uriHolder2.uri);
        // Holds a typed list of two nested objects; the check below reads the second item's last
        // short, 6.
        ComboData combo = roundTrip(new ComboData(
                new ItemList(new ArrayList<>(List.of(new ItemData(1, (short)2, (short)3), new ItemData(4, (short)5, (short)6)))),
                new BytePair(null, new byte[] {2}), new FlagHolder(true), null), ComboData.CREATOR);
        assertEquals(6, combo.itemList.items.get(1).second);
        assertArrayEquals(new byte[] {2}, combo.bytePair.secondBytes);
        assertTrue(combo.flagHolder.flag);
        assertNull(combo.boolBytes);
        // Most nested fields are null here, and the written ones must still land in their own
        // fields.
        BundleData bundle = roundTrip(new BundleData(new TextData("t"), new ListData(new ArrayList<>(List.of(new LongData(5L, null, null, null)))),
                null, null, null, null, new BoolData(true), null, null, new InfoHolder()), BundleData.CREATOR);
        assertEquals("t", bundle.textData.value);
        assertEquals(5L, bundle.listData.items.get(0).value);
        assertTrue(bundle.boolData.flag);
        assertTrue(bundle.infoHolder instanceof InfoHolder);
    }

    @Test
    public void setDataKeepsWhichFieldsWerePresent() {
        SetItem item = new SetItem(new HashSet<>(List.of(1, 2, 4)), 3, new ItemDetail(), "unwritten", "second", null);
        SetItems lists = new SetItems(1, new ArrayList<>(List.of(2)), null, null, null, null);
        // The outer version 9 and the item's "unwritten" string are set but come back as 0 and
        // null. Only the fields marked in each object's present set are carried. Those sets return
        // unchanged.
        SetData data = roundTrip(new SetData(new HashSet<>(List.of(2, 4)), 9, new ArrayList<>(List.of(item)), 6, lists), SetData.CREATOR);
        assertEquals(new HashSet<>(List.of(2, 4)), data.present);
        assertEquals(0, data.version);
        assertEquals(List.of(2), data.setItems.firstList);
        SetItem copy = data.items.get(0);
        assertEquals(new HashSet<>(List.of(1, 2, 4)), copy.present);
        assertEquals(3, copy.version);
        assertNull(copy.first);
        assertEquals("second", copy.second);
    }

    @Test
    public void fieldsReadInAnyOrderAndUnknownOnesSkipped() {
        // Field 4, an unknown field 9 of 8 bytes, then field 2 with its size in a second int.
        Parcel parcel = framed(32, 4 << 16 | 4, 11, 8 << 16 | 9, -1, -1, 0xFFFF0000 | 2, 4, 22, 42);
        IdName idName = (IdName)IdName.CREATOR.createFromParcel(parcel);
        // Field 4 carried 11 into value and field 2 carried 22 into id; both ints of unknown field
        // 9 were skipped. name stays null because no field held it.
        assertEquals(List.of(22, 11), List.of(idName.id, idName.value));
        assertNull(idName.name);
        // Reading 42 next shows the reader jumped to the object's end after the last field.
        assertEquals(42, parcel.readInt());
    }

    /**
     * Writes one bare value with no object header and reads it through a creator made directly
     * from the kind number.
     */
    private static Object readBare(int kind, Object value) {
        Parcel parcel = Parcel.obtain();
        // Anything that is not an Integer is cast to String, so a null value is written as a null
        // string.
        if (value instanceof Integer code) {
            parcel.writeInt(code);
        } else {
            parcel.writeString((String)value);
        }
        parcel.setDataPosition(0);
        return new TypedCreator(kind).createFromParcel(parcel);
    }

    @Test
    public void bareValueKindsParseTheirStringOrCode() {
        // assertSame shows the read returns the existing constant, not a new instance.
        assertSame(ConfigSpec.CROSS_PLATFORM, roundTrip(ConfigSpec.CROSS_PLATFORM, ConfigSpec.CREATOR));
        assertSame(PathSpec.INDIRECT, readBare(2, "indirect"));
        assertSame(KeySpec.PUBLIC_KEY, readBare(3, "public-key"));
        assertSame(ValueSpec.REQUIRED, readBare(6, "required"));
        assertSame(TokenSpec.NOT_SUPPORTED, readBare(8, "not-supported"));
        // Kind 21 takes an int code rather than a string.
        assertSame(EnumCode.RS256, readBare(21, -257));
        assertSame(CodeEnum.TIMEOUT, roundTrip(CodeEnum.TIMEOUT, CodeEnum.CREATOR));
    }

    @Test
    public void badBareValueIsLoggedAsNullAndOverrunThrows() {
        // Each row gives a kind, an input it must reject (null, empty, wrong case or unknown code)
        // and the exception it must log.
        Object[][] cases = {{0, "desk", ConfigException.class}, {2, null, PathException.class}, {3, "key", KeyException.class},
                {6, "", ValueException.class}, {8, "PRESENT", TokenException.class}, {21, -6, EnumException.class}, {25, 0, CodeException.class}};
        for (Object[] value : cases) {
            // Clearing per case makes the size check below count only this case's log entries.
            ShadowLog.clear();
            // A bad value yields null rather than a thrown exception, and the failure is logged
            // exactly once.
            assertNull(readBare((Integer)value[0], value[1]));
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ErrorReporter");
            assertEquals(1, logs.size());
            assertEquals(value[2], logs.get(0).throwable.getClass());
        }
        // The object holds 4 bytes, but field 3's header says an int follows it.
        ParcelOverreadException overrun = assertThrows(ParcelOverreadException.class,
                () -> SetData.CREATOR.createFromParcel(framed(4, 4 << 16 | 3, 5)));
        // The message is passed as the assertion text so a mismatch shows what was thrown.
        assertTrue(overrun.getMessage(), overrun.getMessage().startsWith("Overread allowed size end=12 "));
    }

    @Test
    public void eachKindIsItsTypesCreatorAndMakesItsArrays() throws Exception {
        // Position in this array is the kind number: the type at index i must have a creator of
        // kind i. Inserting a type shifts every later one.
        Class<?>[] types = {ConfigSpec.class, ByteData.class, PathSpec.class, KeySpec.class, PairData.class,
                FlagData.class, ValueSpec.class, ItemList.class, TokenSpec.class, ItemData.class, ComboData.class,
                BundleData.class, FlagHolder.class, BytePair.class, BoolBytes.class, FiveBytes.class, FourBytes.class,
                IdName.class, OptionalFlag.class, UriData.class, UriHolder2.class, EnumCode.class, LongData.class,
                ListData.class, BoolData.class, CodeEnum.class, TextData.class, SetData.class, SetItems.class, SetItem.class};
        for (int kind = 0; kind < types.length; kind++) {
            // Reads the static CREATOR field by reflection. A creator that is not a TypedCreator
            // fails here with ClassCastException.
            TypedCreator creator = (TypedCreator)types[kind].getField("CREATOR").get(null);
            assertEquals(types[kind].getName(), kind, creator.kind);
            // newArray must build arrays of the exact class, not of a supertype.
            assertEquals(types[kind], creator.newArray(2).getClass().getComponentType());
        }
    }
}
