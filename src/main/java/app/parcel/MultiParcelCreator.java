/*
 * Rebuilds parcelable objects from an Android Parcel, with one creator class serving many result
 * types chosen by the integer given to the constructor. createFromParcel switches on that integer.
 * Most branches read a header-framed record: they loop over field headers, dispatch on the field
 * id held in the low 16 bits, collect values into locals, and only then call the target
 * constructor. A few branches instead read a bare string or hand the whole parcel to another
 * class. newArray switches on the same integer, so both switches must map each type number to the
 * same class, and both send every unlisted number to EntityInfo.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import entries.Entry;
import entries.EntryList;
import entries.EntryListHolder;

import fields.DictionaryParcel;
import fields.FieldDictionary;
import fields.FieldEntry;
import fields.FieldGroup;
import fields.FieldValue;

import flags.IntentHolder;
import flags.ToggleResult;
import flags.ToggleState;

import parcel.AccountInfo;
import parcel.BindingInfo;
import parcel.BooleanFlag;
import parcel.BooleanOption;
import parcel.BooleanSetting;
import parcel.ByteArrays;
import parcel.CodeParseException;
import parcel.CodeValue;
import parcel.CredentialResponse;
import parcel.EntityInfo;
import parcel.ErrorResponse;
import parcel.ExtensionOutputs;
import parcel.ExtensionSet;
import parcel.KeyDescriptor;
import parcel.LongValue;
import parcel.RegisterRequest;
import parcel.RegistrationResponse;
import parcel.SelectionOptions;
import parcel.SignRequest;
import parcel.SigningResponse;
import parcel.StringValue;
import parcel.TypedParameter;

import records.AccountRecord;
import records.EventRecord;
import records.EventRecordList;

import safeparcel.ParcelReader;

import transport.TransportParseException;

import util.ExceptionHandler;

/**
 * Parcelable creator shared by several parcelable types; {@link #type} selects which one is read.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray and is fixed for the life of the
     * instance. Values 0 to 28 pick the listed classes; any other value, including a negative one,
     * selects the EntityInfo branch.
     */
    public final int type;

    /**
     * Accepts any int without a check, because an unlisted value is not rejected here: it simply
     * lands on the default branches.
     */
    public MultiParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Returns the object for the configured type, read from the parcel's current position. In
     * field-based branches, fields that are not sent keep their starting values: zero, false,
     * null, or -1 for one timestamp. When a field id repeats, the last occurrence wins, because
     * each read is a plain assignment to the same local.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case has its own locals and its own id table, so an id such as 2 only has meaning
        // together with the type; in case 0 it is a status code, in case 1 a count.
        switch (this.type) {
            case 0: {
                // The returned value serves as an exclusive upper bound on dataPosition, so all
                // field reads below are meant to stay within the record that starts here.
                int end = ParcelReader.readHeader(parcel);
                PendingIntent intent = null;
                int versionCode = 0;
                int statusCode = 0;
                String message = null;
                // Each pass reads one header and then its payload, through either a typed read or
                // skipField. If a branch read a header without consuming its payload, the payload
                // bytes would be misread as the next header.
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field id;
                    // for example, a header of 0x00100003 becomes 3 and selects the PendingIntent
                    // field, whatever the upper bits hold.
                    switch(((char)header)) {
                        case 1: {
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            statusCode = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 3: {
                            // PendingIntent is decoded through the framework's own
                            // PendingIntent.CREATOR, and the cast is needed because
                            // createParcelable hands back a wider type than the target.
                            intent = (PendingIntent)ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case 4: {
                            message = ParcelReader.createString(header, parcel);
                            break;
                        }
                        // Field ids this branch does not know, such as 0 or 5, go to skipField, so
                        // the loop moves on to the next header instead of treating their bytes as
                        // data.
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                // Reached only after the loop exits, once dataPosition has reached or passed end,
                // and it is given the same end the record began with.
                ParcelReader.ensureAtEnd(end, parcel);
                // A record carrying only field 2 still yields an object, with versionCode 0 and a
                // null intent and message. The constructor order matches the ids here, 1 to 4.
                return new IntentStatus(versionCode, statusCode, intent, message);
            }
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                // Starts at -1 rather than 0, so a record without field 3 gives a NamedTimestamp
                // whose timestamp is -1; the other primitive long reads in this class default to
                // 0.
                long timestamp = -1L;
                int count = 0;
                String name = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            name = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 2: {
                            count = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 3: {
                            timestamp = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes timestamp first although it is field 3, then name (field
                // 1) and count (field 2).
                return new NamedTimestamp(timestamp, name, count);
            }
            case 2: {
                int end = ParcelReader.readHeader(parcel);
                boolean enabled = false;
                int code = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            enabled = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 2: {
                            code = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Field 1 is the boolean and field 2 the int, yet ToggleState receives the int
                // first.
                return new ToggleState(code, enabled);
            }
            case 3: {
                int end = ParcelReader.readHeader(parcel);
                PendingIntent intent = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Single-field records use an if instead of a switch: id 1 is read and the
                    // loop continues, and any other id falls through to skipField below.
                    if(((char)header) == 1) {
                        intent = (PendingIntent)ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                        continue;
                    }
                    ParcelReader.skipField(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The holder is built even when no field 1 arrived, in which case it wraps a null
                // PendingIntent.
                return new IntentHolder(intent);
            }
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                int code = 0;
                boolean enabled = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            code = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            enabled = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Same pair of value types as case 2, but with code as id 1 and enabled as id 2,
                // so the two branches do not share a field layout even though they build the same
                // kind of values.
                return new ToggleResult(code, enabled);
            }
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                EntryList entryList = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            // A nested parcelable decoded by EntryList.CREATOR; the local stays
                            // null if no field 2 arrives.
                            entryList = (EntryList)ParcelReader.createParcelable(parcel, header, EntryList.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new EntryListHolder(versionCode, entryList);
            }
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                // A raw ArrayList, so the element type is fixed only by the CREATOR passed to
                // createTypedList.
                ArrayList entries = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            // The classes nest as an EntryListHolder holding an EntryList that
                            // holds Entry items, and cases 5, 6 and 7 construct each level.
                            entries = ParcelReader.createTypedList(parcel, header, Entry.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // entries is passed through unchanged, so it is null when field 2 was absent
                // rather than an empty list.
                return new EntryList(versionCode, entries);
            }
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                String key = null;
                int value = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            key = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            value = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Built from a version code, a string key and an int value; any field left out
                // keeps null or 0.
                return new Entry(versionCode, key, value);
            }
            case 8: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                String key = null;
                FieldValue fieldValue = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            key = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            // Unlike Entry, whose value is a plain int, a FieldEntry carries its
                            // value as a nested FieldValue parcelable.
                            fieldValue = (FieldValue)ParcelReader.createParcelable(parcel, header, FieldValue.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments run in the reverse order of the field ids: FieldValue (id 3), key (id
                // 2), versionCode (id 1).
                return new FieldEntry(fieldValue, key, versionCode);
            }
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                ArrayList groups = null;
                String rootName = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            // The field classes nest like the entry classes: a FieldDictionary
                            // holds FieldGroup items, each FieldGroup holds FieldEntry items (case
                            // 10), and each FieldEntry holds one FieldValue (case 8).
                            groups = ParcelReader.createTypedList(parcel, header, FieldGroup.CREATOR);
                            break;
                        }
                        case 3: {
                            rootName = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // rootName arrives as id 3 but is passed before groups, which arrives as id 2.
                return new FieldDictionary(versionCode, rootName, groups);
            }
            case 10: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                String groupName = null;
                ArrayList fieldEntries = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            groupName = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            fieldEntries = ParcelReader.createTypedList(parcel, header, FieldEntry.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Here groupName is id 2 and the list is id 3, so the constructor order matches
                // the ids, unlike case 9.
                return new FieldGroup(versionCode, groupName, fieldEntries);
            }
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                // Holds a copy of raw parcel bytes rather than a decoded object; it stays null
                // when field 2 is missing or has size 0.
                Parcel data = null;
                FieldDictionary dictionary = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            // Copy the embedded parcel bytes into a separate Parcel.
                            int size = ParcelReader.readSize(header, parcel);
                            // start is captured before anything else is read, because both the
                            // copy and the later jump are measured from it.
                            int start = parcel.dataPosition();
                            // A zero size means no payload bytes follow, so data becomes null and
                            // the position needs no adjustment.
                            if(size == 0) {
                                data = null;
                                break;
                            }
                            // The new Parcel is passed on inside the DictionaryParcel and is not
                            // recycled here; appendFrom copies size bytes, beginning at start,
                            // into it.
                            data = Parcel.obtain();
                            data.appendFrom(parcel, start, size);
                            // Jumping to start + size places the source parcel at the next field
                            // header whatever position appendFrom left behind; with start 40 and
                            // size 24, the loop resumes at 64.
                            parcel.setDataPosition(start + size);
                            break;
                        }
                        case 3: {
                            // The dictionary travels alongside the raw bytes as its own nested
                            // parcelable, the class that case 9 constructs.
                            dictionary = (FieldDictionary)ParcelReader.createParcelable(parcel, header, FieldDictionary.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new DictionaryParcel(versionCode, data, dictionary);
            }
            case 12: {
                // No header loop runs here: the whole parcel goes to the ParcelImpl constructor,
                // so this branch neither reads an end bound nor checks one, and how far the parcel
                // is consumed is up to ParcelImpl.
                return new ParcelImpl(parcel);
            }
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                int eventType = 0;
                int eventStatus = 0;
                long timestamp = 0L;
                String name = null;
                String detail = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            timestamp = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 3: {
                            name = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 4: {
                            eventType = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 5: {
                            eventStatus = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 6: {
                            detail = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes the six values in id order, 1 to 6, although the locals
                // are declared in a different order; timestamp defaults to 0 here, not -1 as in
                // case 1.
                return new EventRecord(versionCode, timestamp, name, eventType, eventStatus, detail);
            }
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                String name = null;
                Account account = null;
                int flags = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            flags = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 3: {
                            name = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 4: {
                            // Account is an Android framework parcelable and is read through its
                            // own CREATOR, in the same way as the app-level types.
                            account = (Account)ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // flags is id 2 and name is id 3, so the constructor order matches the ids here.
                return new AccountRecord(versionCode, flags, name, account);
            }
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                int versionCode = 0;
                ArrayList events = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            // Each element is read with EventRecord.CREATOR, so the list holds the
                            // same class that case 13 builds.
                            events = ParcelReader.createTypedList(parcel, header, EventRecord.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new EventRecordList(versionCode, events);
            }
            case 16: {
                // Unlike the framed branches, cases 16 and 17 read one plain string with
                // parcel.readString and parse it, with no header, end bound or skipping.
                try {
                    return Transport.fromString(parcel.readString());
                }
                catch(TransportParseException exception) {
                    // A string that fails to parse goes to ExceptionHandler.handle and
                    // createFromParcel returns null, so callers must accept a null Transport.
                    ExceptionHandler.handle(exception);
                    return null;
                }
            }
            case 17: {
                try {
                    return CodeValue.fromString(parcel.readString());
                }
                catch(CodeParseException exception) {
                    // Parse failures follow the same path as case 16: the exception goes to
                    // ExceptionHandler.handle, and the result is null rather than a CodeValue.
                    ExceptionHandler.handle(exception);
                    return null;
                }
            }
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                // Cases 18, 20 and 21 share one layout, a single boolean at id 1 that defaults to
                // false, and differ only in the class they construct, which is fixed by the
                // creator's type and not by the bytes.
                boolean value = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if(((char)header) == 1) {
                        value = ParcelReader.readBoolean(header, parcel);
                        continue;
                    }
                    ParcelReader.skipField(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BooleanOption(value);
            }
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                // If field 1 is absent the value stays 0, so a missing value and an explicit 0
                // yield the same LongValue.
                long value = 0L;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if(((char)header) == 1) {
                        value = ParcelReader.readLong(header, parcel);
                        continue;
                    }
                    ParcelReader.skipField(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LongValue(value);
            }
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                boolean value = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if(((char)header) == 1) {
                        value = ParcelReader.readBoolean(header, parcel);
                        continue;
                    }
                    ParcelReader.skipField(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BooleanFlag(value);
            }
            case 21: {
                int end = ParcelReader.readHeader(parcel);
                boolean value = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if(((char)header) == 1) {
                        value = ParcelReader.readBoolean(header, parcel);
                        continue;
                    }
                    ParcelReader.skipField(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BooleanSetting(value);
            }
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                // value stays null when id 1 is absent, unlike the primitive single-field cases,
                // where absence gives false or 0.
                String value = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if(((char)header) == 1) {
                        value = ParcelReader.createString(header, parcel);
                        continue;
                    }
                    ParcelReader.skipField(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new StringValue(value);
            }
            case 23: {
                int end = ParcelReader.readHeader(parcel);
                // A two-dimensional byte array framed as one field: a size, then an element count,
                // then that many byte arrays.
                byte[][] arrays = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if(((char)header) == 1) {
                        // size is the payload length and start is where the payload begins; both
                        // are kept so the position can be reset after the variable-length inner
                        // reads.
                        int size = ParcelReader.readSize(header, parcel);
                        int start = parcel.dataPosition();
                        // An empty payload yields null rather than a zero-length outer array, and
                        // the loop continues at once because no bytes need skipping.
                        if(size == 0) {
                            arrays = null;
                            continue;
                        }
                        // count comes straight from the data: count 3 reads three length-prefixed
                        // arrays in turn, while a negative count makes the allocation below throw
                        // NegativeArraySizeException.
                        int count = parcel.readInt();
                        byte[][] values = new byte[count][];
                        for(int index = 0; index < count; ++index) {
                            // parcel.createByteArray reads a length and then the bytes, and
                            // returns null for a negative length, so single rows of the result may
                            // be null.
                            values[index] = parcel.createByteArray();
                        }
                        arrays = values;
                        // Resetting to start + size, instead of relying on where the last row
                        // ended, keeps the loop aligned on the next header even if the rows used
                        // fewer bytes than size declared.
                        parcel.setDataPosition(start + size);
                        continue;
                    }
                    ParcelReader.skipField(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ByteArrays(arrays);
            }
            case 24: {
                int end = ParcelReader.readHeader(parcel);
                // Every field of this request is optional: object fields start null, and the
                // numeric ones use boxed types, so timeout and requestId stay null unless their
                // fields are present, rather than becoming 0.
                EntityInfo entityInfo = null;
                AccountInfo accountInfo = null;
                byte[] challenge = null;
                ArrayList parameters = null;
                Double timeout = null;
                ArrayList excludedKeys = null;
                SelectionOptions selectionOptions = null;
                Integer requestId = null;
                BindingInfo bindingInfo = null;
                String preference = null;
                ExtensionSet extensions = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        // Ids in this branch begin at 2, so a field with id 1 has no case and goes
                        // to skipField like any unknown id; cases 26, 27, 28 and the default also
                        // start at 2.
                        case 2: {
                            entityInfo = (EntityInfo)ParcelReader.createParcelable(parcel, header, EntityInfo.CREATOR);
                            break;
                        }
                        case 3: {
                            accountInfo = (AccountInfo)ParcelReader.createParcelable(parcel, header, AccountInfo.CREATOR);
                            break;
                        }
                        case 4: {
                            challenge = ParcelReader.createByteArray(header, parcel);
                            break;
                        }
                        case 5: {
                            // parameters is a list of TypedParameter, the class case 27 builds,
                            // and excludedKeys below is a list of KeyDescriptor, built by case 26.
                            parameters = ParcelReader.createTypedList(parcel, header, TypedParameter.CREATOR);
                            break;
                        }
                        case 6: {
                            // readDoubleObject yields a boxed Double, which keeps the null
                            // starting value distinguishable from a sent 0.0.
                            timeout = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        }
                        case 7: {
                            excludedKeys = ParcelReader.createTypedList(parcel, header, KeyDescriptor.CREATOR);
                            break;
                        }
                        case 8: {
                            selectionOptions = (SelectionOptions)ParcelReader.createParcelable(parcel, header, SelectionOptions.CREATOR);
                            break;
                        }
                        case 9: {
                            requestId = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        }
                        case 10: {
                            bindingInfo = (BindingInfo)ParcelReader.createParcelable(parcel, header, BindingInfo.CREATOR);
                            break;
                        }
                        case 11: {
                            preference = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 12: {
                            extensions = (ExtensionSet)ParcelReader.createParcelable(parcel, header, ExtensionSet.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor arguments follow ids 2 through 12 in order.
                return new RegisterRequest(entityInfo, accountInfo, challenge, parameters, timeout, excludedKeys, selectionOptions, requestId, bindingInfo, preference, extensions);
            }
            case 25: {
                // This branch starts its ids at 1, unlike its neighbours, cases 24 and 26 to 28.
                int end = ParcelReader.readHeader(parcel);
                String id = null;
                String kind = null;
                byte[] rawId = null;
                RegistrationResponse registrationResponse = null;
                SigningResponse signingResponse = null;
                ErrorResponse errorResponse = null;
                ExtensionOutputs extensionOutputs = null;
                String attachment = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 1: {
                            id = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 2: {
                            kind = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            rawId = ParcelReader.createByteArray(header, parcel);
                            break;
                        }
                        case 4: {
                            // The registration, signing and error responses are read
                            // independently, each through its own CREATOR; the loop does not
                            // require only one of them, so whatever combination the record carries
                            // reaches the constructor.
                            registrationResponse = (RegistrationResponse)ParcelReader.createParcelable(parcel, header, RegistrationResponse.CREATOR);
                            break;
                        }
                        case 5: {
                            signingResponse = (SigningResponse)ParcelReader.createParcelable(parcel, header, SigningResponse.CREATOR);
                            break;
                        }
                        case 6: {
                            errorResponse = (ErrorResponse)ParcelReader.createParcelable(parcel, header, ErrorResponse.CREATOR);
                            break;
                        }
                        case 7: {
                            extensionOutputs = (ExtensionOutputs)ParcelReader.createParcelable(parcel, header, ExtensionOutputs.CREATOR);
                            break;
                        }
                        case 8: {
                            attachment = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor arguments follow ids 1 to 8 in order, with null for any field
                // not sent.
                return new CredentialResponse(id, kind, rawId, registrationResponse, signingResponse, errorResponse, extensionOutputs, attachment);
            }
            case 26: {
                int end = ParcelReader.readHeader(parcel);
                String kind = null;
                byte[] keyId = null;
                ArrayList transports = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 2: {
                            kind = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            keyId = ParcelReader.createByteArray(header, parcel);
                            break;
                        }
                        case 4: {
                            // Here the transports are parsed as list elements with
                            // Transport.CREATOR, whereas a standalone Transport in case 16 is
                            // parsed from a plain string.
                            transports = ParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The same KeyDescriptor class fills excludedKeys in case 24 and allowedKeys in
                // case 28.
                return new KeyDescriptor(kind, keyId, transports);
            }
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                String kind = null;
                // value is a boxed Integer read by readIntegerObject, so a TypedParameter can
                // carry null when id 3 is missing.
                Integer value = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 2: {
                            kind = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            value = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TypedParameter(kind, value);
            }
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                byte[] challenge = null;
                Double timeout = null;
                String entityId = null;
                ArrayList allowedKeys = null;
                Integer requestId = null;
                BindingInfo bindingInfo = null;
                String preference = null;
                ExtensionSet extensions = null;
                // requestTime is a boxed Long at id 10 and stays null when that field is not sent.
                Long requestTime = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        // Many fields overlap with case 24 (challenge, timeout, requestId,
                        // bindingInfo, preference, extensions) but sit under different ids, so
                        // neither request layout can be read through the other's branch.
                        case 2: {
                            challenge = ParcelReader.createByteArray(header, parcel);
                            break;
                        }
                        case 3: {
                            timeout = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        }
                        case 4: {
                            entityId = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 5: {
                            allowedKeys = ParcelReader.createTypedList(parcel, header, KeyDescriptor.CREATOR);
                            break;
                        }
                        case 6: {
                            requestId = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        }
                        case 7: {
                            bindingInfo = (BindingInfo)ParcelReader.createParcelable(parcel, header, BindingInfo.CREATOR);
                            break;
                        }
                        case 8: {
                            preference = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 9: {
                            extensions = (ExtensionSet)ParcelReader.createParcelable(parcel, header, ExtensionSet.CREATOR);
                            break;
                        }
                        case 10: {
                            requestTime = ParcelReader.readLongObject(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor arguments follow ids 2 through 10 in order.
                return new SignRequest(challenge, timeout, entityId, allowedKeys, requestId, bindingInfo, preference, extensions, requestTime);
            }
            // Catch-all branch: every type value outside 0 to 28 builds an EntityInfo from ids 2,
            // 3 and 4; this is the same class that case 24 reads as a nested field through
            // EntityInfo.CREATOR.
            default: {
                int end = ParcelReader.readHeader(parcel);
                String id = null;
                String name = null;
                String icon = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 2: {
                            id = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            name = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 4: {
                            icon = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new EntityInfo(id, name, icon);
            }
        }
    }

    /**
     * Allocates an array, with every slot null, of the class that createFromParcel produces for
     * the same type, as the Parcelable.Creator contract expects when arrays of these parcelables
     * are read.
     */
    @Override
    public final Object[] newArray(int size) {
        // Must stay in step with the switch in createFromParcel: if a type mapped to a different
        // class here, storing the decoded object into this array would throw ArrayStoreException.
        switch(this.type) {
            case 0: {
                return new IntentStatus[size];
            }
            case 1: {
                return new NamedTimestamp[size];
            }
            case 2: {
                return new ToggleState[size];
            }
            case 3: {
                return new IntentHolder[size];
            }
            case 4: {
                return new ToggleResult[size];
            }
            case 5: {
                return new EntryListHolder[size];
            }
            case 6: {
                return new EntryList[size];
            }
            case 7: {
                return new Entry[size];
            }
            case 8: {
                return new FieldEntry[size];
            }
            case 9: {
                return new FieldDictionary[size];
            }
            case 10: {
                return new FieldGroup[size];
            }
            case 11: {
                return new DictionaryParcel[size];
            }
            case 12: {
                return new ParcelImpl[size];
            }
            case 13: {
                return new EventRecord[size];
            }
            case 14: {
                return new AccountRecord[size];
            }
            case 15: {
                return new EventRecordList[size];
            }
            case 16: {
                // The Transport array matches case 16, whose parse failure leaves null in a slot
                // instead of a Transport.
                return new Transport[size];
            }
            case 17: {
                return new CodeValue[size];
            }
            case 18: {
                return new BooleanOption[size];
            }
            case 19: {
                return new LongValue[size];
            }
            case 20: {
                return new BooleanFlag[size];
            }
            case 21: {
                return new BooleanSetting[size];
            }
            case 22: {
                return new StringValue[size];
            }
            case 23: {
                return new ByteArrays[size];
            }
            case 24: {
                return new RegisterRequest[size];
            }
            case 25: {
                return new CredentialResponse[size];
            }
            case 26: {
                return new KeyDescriptor[size];
            }
            case 27: {
                return new TypedParameter[size];
            }
            case 28: {
                return new SignRequest[size];
            }
            // Mirrors the default in createFromParcel, so out-of-range types give EntityInfo
            // arrays.
            default: {
                return new EntityInfo[size];
            }
        }
    }
}
