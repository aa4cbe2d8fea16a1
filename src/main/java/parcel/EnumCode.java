/*
 * COSE algorithm identifiers are parcelled through BareValue's writeInt as their negative codes.
 */
package parcel;

/** The COSE algorithm identifier, parcelled as its code. */
public enum EnumCode implements BareValue {
    ES256(-7), EDDSA(-8), ES384(-35), ES512(-36), PS256(-37), RS256(-257);

    public static final Creator<EnumCode> CREATOR = new TypedCreator(21);
    private final int code;

    EnumCode(int code) {
        this.code = code;
    }

    @Override
    public Object value() {
        return code;
    }

    /**
     * The sign matters: parse(-7) returns ES256, while parse(7) matches nothing and throws
     * EnumException.
     */
    public static EnumCode parse(int code) throws EnumException {
        return BareValue.find(values(), code, EnumException::new);
    }
}
