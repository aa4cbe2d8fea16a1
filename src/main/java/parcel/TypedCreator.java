package parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;

import errors.ParcelOverreadException;
import logging.Logger;
import reader.ParcelReader;
import reporting.ErrorReporter;
import setdata.ItemDetail;
import setdata.SetData;
import setdata.SetItem;
import setdata.SetItems;
import app.camera.Strings;

public final class TypedCreator
implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    public TypedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                UriHolder uriHolder = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            uri = (Uri)ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        }
                        case '\u0004': {
                            bytes = ParcelReader.readByteArray(header, parcel);
                            continue;
                        }
                        case '\u0002': 
                    }
                    uriHolder = (UriHolder)ParcelReader.readParcelable(parcel, header, UriHolder.CREATOR);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new UriData(uriHolder, uri, bytes);
            }
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                String first = null;
                Boolean flag = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case '\u0005': {
                            third = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            second = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            // A zero size marks an absent (null) Boolean.
                            int size = ParcelReader.readSize(header, parcel);
                            if (size == 0) {
                                flag = null;
                                continue;
                            }
                            ParcelReader.assertSize(parcel, size, 4);
                            flag = parcel.readInt() != 0;
                            continue;
                        }
                        case '\u0002': {
                            first = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                    }
                }
                ParcelReader.skipToEnd(end, parcel);
                return new OptionalFlag(first, flag, second, third);
            }
            case 17: {
                int end = ParcelReader.readHeader(parcel);
                int id = 0;
                String name = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            value = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            name = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0002': 
                    }
                    id = ParcelReader.readInt(header, parcel);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new IdName(id, name, value);
            }
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0005': {
                            strings = ParcelReader.readStringArray(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            thirdBytes = ParcelReader.readByteArray(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            secondBytes = ParcelReader.readByteArray(header, parcel);
                            continue;
                        }
                        case '\u0002': 
                    }
                    firstBytes = ParcelReader.readByteArray(header, parcel);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new FourBytes(firstBytes, secondBytes, thirdBytes, strings);
            }
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                byte[] fifthBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0006': {
                            fifthBytes = ParcelReader.readByteArray(header, parcel);
                            continue;
                        }
                        case '\u0005': {
                            fourthBytes = ParcelReader.readByteArray(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            thirdBytes = ParcelReader.readByteArray(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            secondBytes = ParcelReader.readByteArray(header, parcel);
                            continue;
                        }
                        case '\u0002': 
                    }
                    firstBytes = ParcelReader.readByteArray(header, parcel);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new FiveBytes(firstBytes, secondBytes, thirdBytes, fourthBytes, fifthBytes);
            }
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                byte[] bytes = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0002': {
                            bytes = ParcelReader.readByteArray(header, parcel);
                            continue;
                        }
                        case '\u0001': 
                    }
                    flag = ParcelReader.readBoolean(header, parcel);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new BoolBytes(flag, bytes);
            }
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0002': {
                            secondBytes = ParcelReader.readByteArray(header, parcel);
                            continue;
                        }
                        case '\u0001': 
                    }
                    firstBytes = ParcelReader.readByteArray(header, parcel);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new BytePair(firstBytes, secondBytes);
            }
            case 12: {
                int end = ParcelReader.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelReader.skipField(header, parcel);
                        continue;
                    }
                    flag = ParcelReader.readBoolean(header, parcel);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new FlagHolder(flag);
            }
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                TextData textData = null;
                ListData listData = null;
                FlagData flagData = null;
                OptionHolder optionHolder = null;
                TextHolder textHolder = null;
                NameList nameList = null;
                BoolData boolData = null;
                CodeHolder codeHolder = null;
                ExtraHolder extraHolder = null;
                InfoHolder infoHolder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u000b': {
                            infoHolder = (InfoHolder)ParcelReader.readParcelable(parcel, header, InfoHolder.CREATOR);
                            continue;
                        }
                        case '\n': {
                            extraHolder = (ExtraHolder)ParcelReader.readParcelable(parcel, header, ExtraHolder.CREATOR);
                            continue;
                        }
                        case '\t': {
                            codeHolder = (CodeHolder)ParcelReader.readParcelable(parcel, header, CodeHolder.CREATOR);
                            continue;
                        }
                        case '\b': {
                            boolData = (BoolData)ParcelReader.readParcelable(parcel, header, BoolData.CREATOR);
                            continue;
                        }
                        case '\u0007': {
                            nameList = (NameList)ParcelReader.readParcelable(parcel, header, NameList.CREATOR);
                            continue;
                        }
                        case '\u0006': {
                            textHolder = (TextHolder)ParcelReader.readParcelable(parcel, header, TextHolder.CREATOR);
                            continue;
                        }
                        case '\u0005': {
                            optionHolder = (OptionHolder)ParcelReader.readParcelable(parcel, header, OptionHolder.CREATOR);
                            continue;
                        }
                        case '\u0004': {
                            flagData = (FlagData)ParcelReader.readParcelable(parcel, header, FlagData.CREATOR);
                            continue;
                        }
                        case '\u0003': {
                            listData = (ListData)ParcelReader.readParcelable(parcel, header, ListData.CREATOR);
                            continue;
                        }
                        case '\u0002': 
                    }
                    textData = (TextData)ParcelReader.readParcelable(parcel, header, TextData.CREATOR);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new BundleData(textData, listData, flagData, optionHolder, textHolder, nameList, boolData, codeHolder, extraHolder, infoHolder);
            }
            case 10: {
                int end = ParcelReader.readHeader(parcel);
                ItemList itemList = null;
                BytePair bytePair = null;
                FlagHolder flagHolder = null;
                BoolBytes boolBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            boolBytes = (BoolBytes)ParcelReader.readParcelable(parcel, header, BoolBytes.CREATOR);
                            continue;
                        }
                        case '\u0003': {
                            flagHolder = (FlagHolder)ParcelReader.readParcelable(parcel, header, FlagHolder.CREATOR);
                            continue;
                        }
                        case '\u0002': {
                            bytePair = (BytePair)ParcelReader.readParcelable(parcel, header, BytePair.CREATOR);
                            continue;
                        }
                        case '\u0001': 
                    }
                    itemList = (ItemList)ParcelReader.readParcelable(parcel, header, ItemList.CREATOR);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new ComboData(itemList, bytePair, flagHolder, boolBytes);
            }
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                int number = 0;
                short first = 0;
                short second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            ParcelReader.assertFieldSize(parcel, header, 4);
                            second = (short)parcel.readInt();
                            continue;
                        }
                        case '\u0002': {
                            ParcelReader.assertFieldSize(parcel, header, 4);
                            first = (short)parcel.readInt();
                            continue;
                        }
                        case '\u0001': 
                    }
                    number = ParcelReader.readInt(header, parcel);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new ItemData(number, first, second);
            }
            case 8: {
                try {
                    return TokenSpec.parse(parcel.readString());
                }
                catch (TokenException tokenException) {
                    Logger.log(tokenException);
                    return null;
                }
            }
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelReader.skipField(header, parcel);
                        continue;
                    }
                    items = ParcelReader.readTypedList(parcel, header, ItemData.CREATOR);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new ItemList(items);
            }
            case 6: {
                try {
                    return ValueSpec.parse(parcel.readString());
                }
                catch (ValueException valueException) {
                    Logger.log(valueException);
                    return null;
                }
            }
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelReader.skipField(header, parcel);
                        continue;
                    }
                    flag = ParcelReader.readBoolean(header, parcel);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new FlagData(flag);
            }
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            second = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0002': 
                    }
                    first = ParcelReader.readString(header, parcel);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new PairData(first, second);
            }
            case 3: {
                try {
                    return KeySpec.parse(parcel.readString());
                }
                catch (KeyException keyException) {
                    Logger.log(keyException);
                    return null;
                }
            }
            case 2: {
                try {
                    String value = parcel.readString();
                    return PathSpec.parse(value == null ? "" : value);
                }
                catch (PathException pathException) {
                    Logger.log(pathException);
                    return null;
                }
            }
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                byte[] bytes = null;
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0005': {
                            third = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            second = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            first = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0002': 
                    }
                    bytes = ParcelReader.readByteArray(header, parcel);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new ByteData(bytes, first, second, third);
            }
            case 0: {
                try {
                    return ConfigSpec.parse(parcel.readString());
                }
                catch (ConfigException configException) {
                    Logger.log(configException);
                    return null;
                }
            }
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                Holder2 holder = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            bytes = ParcelReader.readByteArray(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            uri = (Uri)ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        }
                        case '\u0002': 
                    }
                    holder = (Holder2)ParcelReader.readParcelable(parcel, header, Holder2.CREATOR);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new UriHolder2(holder, uri, bytes);
            }
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                int number = 0;
                ArrayList firstList = null;
                ArrayList secondList = null;
                ArrayList thirdList = null;
                ArrayList fourthList = null;
                ArrayList fifthList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0006': {
                            fifthList = ParcelReader.readIntList(header, parcel);
                            continue;
                        }
                        case '\u0005': {
                            fourthList = ParcelReader.readIntList(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            thirdList = ParcelReader.readIntList(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            secondList = ParcelReader.readIntList(header, parcel);
                            continue;
                        }
                        case '\u0002': {
                            firstList = ParcelReader.readIntList(header, parcel);
                            continue;
                        }
                        case '\u0001': 
                    }
                    number = ParcelReader.readInt(header, parcel);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new SetItems(number, firstList, secondList, thirdList, fourthList, fifthList);
            }
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                // Records which field ids were present in the parcel.
                HashSet present = new HashSet();
                int count = 0;
                ArrayList items = null;
                SetItems setItems = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            setItems = (SetItems)ParcelReader.readParcelable(parcel, header, SetItems.CREATOR);
                            present.add(4);
                            continue;
                        }
                        case '\u0003': {
                            count = ParcelReader.readInt(header, parcel);
                            present.add(3);
                            continue;
                        }
                        case '\u0002': {
                            items = ParcelReader.readTypedList(parcel, header, SetItem.CREATOR);
                            present.add(2);
                            continue;
                        }
                        case '\u0001': 
                    }
                    version = ParcelReader.readInt(header, parcel);
                    present.add(1);
                }
                if (parcel.dataPosition() != end) {
                    throw new ParcelOverreadException(Strings.concat(end, "Overread allowed size end="), parcel);
                }
                return new SetData(present, version, items, count, setItems);
            }
            case 26: {
                int end = ParcelReader.readHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        ParcelReader.skipField(header, parcel);
                        continue;
                    }
                    value = ParcelReader.readString(header, parcel);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new TextData(value);
            }
            case 25: {
                try {
                    return CodeEnum.fromCode(parcel.readInt());
                }
                catch (CodeException codeException) {
                    ErrorReporter.report(codeException);
                    return null;
                }
            }
            case 24: {
                int end = ParcelReader.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelReader.skipField(header, parcel);
                        continue;
                    }
                    flag = ParcelReader.readBoolean(header, parcel);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new BoolData(flag);
            }
            case 23: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        ParcelReader.skipField(header, parcel);
                        continue;
                    }
                    items = ParcelReader.readTypedList(parcel, header, LongData.CREATOR);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new ListData(items);
            }
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                long value = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            thirdBytes = ParcelReader.readByteArray(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            secondBytes = ParcelReader.readByteArray(header, parcel);
                            continue;
                        }
                        case '\u0002': {
                            firstBytes = ParcelReader.readByteArray(header, parcel);
                            continue;
                        }
                        case '\u0001': 
                    }
                    value = ParcelReader.readLong(header, parcel);
                }
                ParcelReader.skipToEnd(end, parcel);
                return new LongData(value, firstBytes, secondBytes, thirdBytes);
            }
            case 21: {
                try {
                    return EnumCode.parse(parcel.readInt());
                }
                catch (EnumException enumException) {
                    Logger.log(enumException);
                    return null;
                }
            }
            default: {
                int end = ParcelReader.readHeader(parcel);
                // Records which field ids were present in the parcel.
                HashSet present = new HashSet();
                int version = 0;
                ItemDetail detail = null;
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                        case '\u0005': {
                            third = ParcelReader.readString(header, parcel);
                            present.add(5);
                            continue;
                        }
                        case '\u0004': {
                            second = ParcelReader.readString(header, parcel);
                            present.add(4);
                            continue;
                        }
                        case '\u0003': {
                            first = ParcelReader.readString(header, parcel);
                            present.add(3);
                            continue;
                        }
                        case '\u0002': {
                            detail = (ItemDetail)ParcelReader.readParcelable(parcel, header, ItemDetail.CREATOR);
                            present.add(2);
                            continue;
                        }
                        case '\u0001': 
                    }
                    version = ParcelReader.readInt(header, parcel);
                    present.add(1);
                }
                if (parcel.dataPosition() != end) {
                    throw new ParcelOverreadException(Strings.concat(end, "Overread allowed size end="), parcel);
                }
                return new SetItem(present, version, detail, first, second, third);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0: {
                return new ConfigSpec[size];
            }
            case 1: {
                return new ByteData[size];
            }
            case 2: {
                return new PathSpec[size];
            }
            case 3: {
                return new KeySpec[size];
            }
            case 4: {
                return new PairData[size];
            }
            case 5: {
                return new FlagData[size];
            }
            case 6: {
                return new ValueSpec[size];
            }
            case 7: {
                return new ItemList[size];
            }
            case 8: {
                return new TokenSpec[size];
            }
            case 9: {
                return new ItemData[size];
            }
            case 10: {
                return new ComboData[size];
            }
            case 11: {
                return new BundleData[size];
            }
            case 12: {
                return new FlagHolder[size];
            }
            case 13: {
                return new BytePair[size];
            }
            case 14: {
                return new BoolBytes[size];
            }
            case 15: {
                return new FiveBytes[size];
            }
            case 16: {
                return new FourBytes[size];
            }
            case 17: {
                return new IdName[size];
            }
            case 18: {
                return new OptionalFlag[size];
            }
            case 19: {
                return new UriData[size];
            }
            case 20: {
                return new UriHolder2[size];
            }
            case 21: {
                return new EnumCode[size];
            }
            case 22: {
                return new LongData[size];
            }
            case 23: {
                return new ListData[size];
            }
            case 24: {
                return new BoolData[size];
            }
            case 25: {
                return new CodeEnum[size];
            }
            case 26: {
                return new TextData[size];
            }
            case 27: {
                return new SetData[size];
            }
            case 28: {
                return new SetItems[size];
            }
            default: {
                return new SetItem[size];
            }
        }
    }
}
