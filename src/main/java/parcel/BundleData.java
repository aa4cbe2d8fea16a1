/*
 * A parcelable that bundles ten nested parcelables into one unit. Four of them carry data
 * (TextData, ListData, FlagData and BoolData), and the other six are field-free types built by
 * Fieldless.
 */
package parcel;

import safeparcel.SafeParcel;

public final class BundleData extends SafeParcel {
    public static final Creator CREATOR = new TypedCreator(11);
    public final TextData textData;
    public final ListData listData;
    public final FlagData flagData;
    public final OptionHolder optionHolder;
    public final TextHolder textHolder;
    public final NameList nameList;
    public final BoolData boolData;
    public final CodeHolder codeHolder;
    public final ExtraHolder extraHolder;
    public final InfoHolder infoHolder;

    public BundleData(TextData textData, ListData listData, FlagData flagData, OptionHolder optionHolder, TextHolder textHolder, NameList nameList, BoolData boolData, CodeHolder codeHolder, ExtraHolder extraHolder, InfoHolder infoHolder) {
        this.textData = textData;
        this.listData = listData;
        this.flagData = flagData;
        this.optionHolder = optionHolder;
        this.textHolder = textHolder;
        this.nameList = nameList;
        this.boolData = boolData;
        this.codeHolder = codeHolder;
        this.extraHolder = extraHolder;
        this.infoHolder = infoHolder;
    }

    @Override
    protected Object[] fields() {
        // Two null slots lead, so textData sits at index 2 and infoHolder at index 11, twelve
        // entries in all. The order follows the constructor's parameters.
        return new Object[] {null, null, textData, listData, flagData, optionHolder, textHolder, nameList, boolData, codeHolder, extraHolder, infoHolder};
    }
}
