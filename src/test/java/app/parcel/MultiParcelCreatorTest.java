/*
 * Writes parcelable records to an Android Parcel and reads them back through their CREATOR
 * objects, each a MultiParcelCreator told apart by an integer type. Most round trips go through
 * TypedCreatorTest.roundTrip, and framed builds a hand-made header for the overrun case. Coverage
 * runs from flat fields to nested objects and typed lists, embedded parcels, byte arrays and bare
 * strings. A bare string that fails to parse yields null and is reported under the ErrorReporter
 * log tag. The last test pins each class to its index in one list, which is where the numeric
 * types used elsewhere come from.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static parcel.TypedCreatorTest.framed;
import static parcel.TypedCreatorTest.roundTrip;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import entries.*;
import errors.ParcelOverreadException;
import fields.*;
import flags.*;
import parcel.*;
import records.*;

@RunWith(RobolectricTestRunner.class)
public class MultiParcelCreatorTest {
    @Test
    public void plainFieldTypesComeBackEqual() {
        // Each record covers a different field kind: a negative long, nullable strings and
        // objects, an Account value, booleans, and Long.MIN_VALUE, which checks that all 64 bits
        // survive.
        NamedTimestamp named = roundTrip(new NamedTimestamp(-5L, "n", 3), NamedTimestamp.CREATOR);
        assertEquals(List.of(-5L, "n", 3), List.of(named.timestamp, named.name, named.count));
        ToggleState toggle = roundTrip(new ToggleState(8, true), ToggleState.CREATOR);
        assertEquals(List.of(8, true), List.of(toggle.code, toggle.enabled));
        AccountRecord record = roundTrip(new AccountRecord(1, 6, "r", new Account("a@b.c", "com.example")), AccountRecord.CREATOR);
        assertEquals(List.of(6, "r", new Account("a@b.c", "com.example")), List.of(record.flags, record.name, record.account));
        // A null value field comes back as null rather than a default.
        TypedParameter parameter = roundTrip(new TypedParameter("public-key", null), TypedParameter.CREATOR);
        assertEquals("public-key", parameter.kind);
        assertNull(parameter.value);
        assertEquals(Long.MIN_VALUE, ((LongValue)roundTrip(new LongValue(Long.MIN_VALUE), LongValue.CREATOR)).value);
        // The copy writes the same bytes, so each field came back under its own id.
        roundTrip(new ToggleResult(4, true), ToggleResult.CREATOR);
        // A list of typed records nested in another record.
        roundTrip(new EventRecordList(1, new ArrayList<>(List.of(new EventRecord(1, 2L, "e", 3, 4, "d")))), EventRecordList.CREATOR);
        roundTrip(new CredentialResponse("i", "k", new byte[] {1}, new RegistrationResponse(), null, new ErrorResponse(), null, "a"), CredentialResponse.CREATOR);
        assertTrue(((BooleanOption)roundTrip(new BooleanOption(true), BooleanOption.CREATOR)).value);
        assertTrue(((BooleanFlag)roundTrip(new BooleanFlag(true), BooleanFlag.CREATOR)).value);
        assertTrue(((BooleanSetting)roundTrip(new BooleanSetting(true), BooleanSetting.CREATOR)).value);
        assertEquals("s", ((StringValue)roundTrip(new StringValue("s"), StringValue.CREATOR)).value);
        // PendingIntent needs a real application context, so it is built from Robolectric's
        // application.
        PendingIntent intent = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0, new Intent("x"), PendingIntent.FLAG_IMMUTABLE);
        Parcel parcel = Parcel.obtain();
        // Two records are written back to back into one parcel and read in the same order. This
        // shows each creator consumes exactly its own object and leaves the position at the start
        // of the next.
        new IntentStatus(1, 16, intent, "m").writeToParcel(parcel, 0);
        new IntentHolder(intent).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        IntentStatus status = (IntentStatus)IntentStatus.CREATOR.createFromParcel(parcel);
        assertEquals(List.of(16, intent, "m"), List.of(status.statusCode, status.intent, status.message));
        assertEquals(intent, ((IntentHolder)IntentHolder.CREATOR.createFromParcel(parcel)).intent);
    }

    @Test
    public void nestedTypesAndTypedListsComeBackWhole() {
        // Objects nested inside objects and lists of typed objects come back with their inner
        // fields. Here the second entry of the inner list keeps key b and value 20.
        EntryListHolder holder = roundTrip(new EntryListHolder(2, new EntryList(1,
                new ArrayList<>(List.of(new Entry(1, "a", 10), new Entry(1, "b", 20))))), EntryListHolder.CREATOR);
        assertEquals("b", holder.entryList.entries.get(1).key);
        assertEquals(20, holder.entryList.entries.get(1).value);
        FieldDictionary dictionary = roundTrip(new FieldDictionary(1, "root", new ArrayList<>(List.of(
                new FieldGroup(1, "g", new ArrayList<>(List.of(new FieldEntry(new FieldValue(), "k", 1))))))),
                FieldDictionary.CREATOR);
        assertEquals("root", dictionary.rootName);
        assertEquals("k", dictionary.groups.get(0).fieldEntries.get(0).key);
        assertTrue(dictionary.groups.get(0).fieldEntries.get(0).fieldValue instanceof FieldValue);
        // The transport list is an enum list, and its order NFC then HYBRID must survive.
        KeyDescriptor key = new KeyDescriptor("public-key", new byte[] {1, 2}, new ArrayList<>(List.of(Transport.NFC, Transport.HYBRID)));
        SignRequest sign = roundTrip(new SignRequest(new byte[] {9}, 1.5, "example.org", new ArrayList<>(List.of(key)),
                null, new BindingInfo(), "none", null, 77L), SignRequest.CREATOR);
        // Besides the nested key list, this checks a double timeout, null fields staying null and
        // a boxed Long of 77.
        assertEquals(1.5, sign.timeout, 0);
        assertEquals(List.of(Transport.NFC, Transport.HYBRID), sign.allowedKeys.get(0).transports);
        assertNull(sign.requestId);
        assertEquals(Long.valueOf(77L), sign.requestTime);
        // A zero-length byte array, an empty list and several nulls sit beside a boxed Integer
        // request id of 12 and a parameter holding -7.
        RegisterRequest register = roundTrip(new RegisterRequest(new EntityInfo("id", "name", null), new AccountInfo(),
                new byte[0], new ArrayList<>(List.of(new TypedParameter("public-key", -7))), null, new ArrayList<>(),
                null, 12, null, "direct", new ExtensionSet()), RegisterRequest.CREATOR);
        assertEquals("name", register.entityInfo.name);
        assertEquals(Integer.valueOf(-7), register.parameters.get(0).value);
        assertEquals(Integer.valueOf(12), register.requestId);
    }

    @Test
    public void embeddedParcelIsCopiedByteForByte() {
        // The embedded parcel holds a string then a long; the copy must reproduce those bytes
        // exactly.
        Parcel data = Parcel.obtain();
        data.writeString("inner");
        data.writeLong(31L);
        DictionaryParcel copy = roundTrip(new DictionaryParcel(3, data, new FieldDictionary(1, "r", null)), DictionaryParcel.CREATOR);
        // Equal marshalled bytes show the inner parcel was copied whole, not re-encoded field by
        // field.
        assertArrayEquals(data.marshall(), copy.data.marshall());
        // The copy's read position is not assumed to start at 0, so it is reset before reading.
        copy.data.setDataPosition(0);
        assertEquals("inner", copy.data.readString());
        assertEquals(31L, copy.data.readLong());
        assertEquals("r", copy.dictionary.rootName);
    }

    @Test
    public void parcelImplAndByteArraysReadTheirOwnLayouts() {
        Parcel parcel = Parcel.obtain();
        parcel.writeByteArray(new byte[] {4, 5});
        parcel.setDataPosition(0);
        // ParcelImpl reads a single byte array as its payload, with no field header before it.
        assertArrayEquals(new byte[] {4, 5}, ParcelImpl.CREATOR.createFromParcel(parcel).payload);
        // Three entries come back as {1}, null and empty, so a null entry and an empty entry stay
        // distinct.
        ByteArrays arrays = roundTrip(new ByteArrays(new byte[][] {{1}, null, {}}), ByteArrays.CREATOR);
        assertEquals(3, arrays.arrays.length);
        assertArrayEquals(new byte[] {1}, arrays.arrays[0]);
        assertNull(arrays.arrays[1]);
        assertArrayEquals(new byte[0], arrays.arrays[2]);
    }

    /**
     * Writes one bare string and reads it back through a creator built for the given type.
     */
    private static Object readString(int type, String value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(value);
        parcel.setDataPosition(0);
        return new MultiParcelCreator(type).createFromParcel(parcel);
    }

    @Test
    public void bareStringsParseOrAreHandledAsNull() {
        // Types 16 and 17 are the indexes of Transport and CodeValue in the last test's list; ble
        // parses to the shared Transport.BLE constant.
        assertSame(Transport.BLE, readString(16, "ble"));
        assertSame(CodeValue.PREFERRED, roundTrip(CodeValue.PREFERRED, CodeValue.CREATOR));
        // An unknown name and a null string each make the creator return null and log the matching
        // parse exception instead of throwing.
        Object[][] bad = {{16, "bluetooth", transport.TransportParseException.class}, {17, null, CodeParseException.class}};
        for (Object[] value : bad) {
            // The log is cleared before each case so that get(0) is that case's own report.
            ShadowLog.clear();
            assertNull(readString((Integer)value[0], (String)value[1]));
            assertEquals(value[2], ShadowLog.getLogsForTag("ErrorReporter").get(0).throwable.getClass());
        }
    }

    @Test
    public void overrunThrows() {
        // The object holds 4 bytes, but field 1's header says an int follows it.
        assertThrows(ParcelOverreadException.class, () -> ToggleResult.CREATOR.createFromParcel(framed(4, 4 << 16 | 1, 5)));
    }

    /**
     * The list order is the mapping from type number to class: each class's CREATOR must carry its
     * own index as the type and make arrays of that class.
     */
    @Test
    public void eachTypeIsItsClassesCreatorAndMakesItsArrays() throws Exception {
        Class<?>[] types = {IntentStatus.class, NamedTimestamp.class, ToggleState.class, IntentHolder.class,
                ToggleResult.class, EntryListHolder.class, EntryList.class, Entry.class, FieldEntry.class,
                FieldDictionary.class, FieldGroup.class, DictionaryParcel.class, ParcelImpl.class, EventRecord.class,
                AccountRecord.class, EventRecordList.class, Transport.class, CodeValue.class, BooleanOption.class,
                LongValue.class, BooleanFlag.class, BooleanSetting.class, StringValue.class, ByteArrays.class,
                RegisterRequest.class, CredentialResponse.class, KeyDescriptor.class, TypedParameter.class,
                SignRequest.class, EntityInfo.class};
        for (int type = 0; type < types.length; type++) {
            // CREATOR is read by reflection; get(null) works because the field is static.
            MultiParcelCreator creator = (MultiParcelCreator)types[type].getField("CREATOR").get(null);
            assertEquals(types[type].getName(), type, creator.type);
            // newArray(2) must have the class itself as its component type, not Object.
            assertEquals(types[type], creator.newArray(2).getClass().getComponentType());
        }
    }
}
