/*
 * User verification requirements are parcelled as their lowercase names through BareValue's
 * writeString.
 */
package parcel;

import app.parcel.MultiParcelCreator;

/** The user verification requirement, parcelled as its name. */
public enum CodeValue implements BareValue {
    REQUIRED("required"), PREFERRED("preferred"), DISCOURAGED("discouraged");

    public static final Creator<CodeValue> CREATOR = new MultiParcelCreator(17);
    private final String value;

    CodeValue(String value) {
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }

    /**
     * Matching uses String.equals, so "Required" or null matches nothing and throws
     * CodeParseException carrying that value.
     */
    public static CodeValue fromString(String value) throws CodeParseException {
        return BareValue.find(values(), value, CodeParseException::new);
    }
}
