/*
 * Credential types are parcelled as their names, and only one constant exists.
 */
package parcel;

/** The credential type, parcelled as its name. */
public enum KeySpec implements BareValue {
    PUBLIC_KEY("public-key");

    public static final Creator<KeySpec> CREATOR = new TypedCreator(3);
    private final String value;

    KeySpec(String value) {
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }

    /**
     * Only "public-key" matches; "public_key", null or any other value throws KeyException.
     */
    public static KeySpec parse(String value) throws KeyException {
        return BareValue.find(values(), value, KeyException::new);
    }
}
