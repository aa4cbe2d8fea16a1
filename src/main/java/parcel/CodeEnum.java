/*
 * Error codes are parcelled through BareValue as a bare int, and fromCode maps an int back by a
 * linear scan of values().
 */
package parcel;

/** The error code (WebIDL DOMException code), parcelled as its code. */
public enum CodeEnum implements BareValue {
    NOT_SUPPORTED(9), INVALID_STATE(11), SECURITY(18), NETWORK(19), ABORT(20), TIMEOUT(23);

    public static final Creator<CodeEnum> CREATOR = new TypedCreator(25);
    private final int code;

    CodeEnum(int code) {
        this.code = code;
    }

    @Override
    public Object value() {
        return code;
    }

    /**
     * An int with no constant, such as 10, matches nothing, so find throws CodeException(10).
     */
    public static CodeEnum fromCode(int code) throws CodeException {
        return BareValue.find(values(), code, CodeException::new);
    }
}
