/*
 * Token binding states are parcelled as their hyphenated names, and parse maps a name back by
 * exact match.
 */
package parcel;

/** The token binding status, parcelled as its name. */
public enum TokenSpec implements BareValue {
    PRESENT("present"), SUPPORTED("supported"), NOT_SUPPORTED("not-supported");

    public static final Creator<TokenSpec> CREATOR = new TypedCreator(8);
    private final String value;

    TokenSpec(String value) {
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }

    /**
     * "not-supported" returns NOT_SUPPORTED, while "not_supported" or null throws TokenException
     * carrying that value.
     */
    public static TokenSpec parse(String value) throws TokenException {
        return BareValue.find(values(), value, TokenException::new);
    }
}
