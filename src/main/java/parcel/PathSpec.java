/*
 * Attestation conveyance preferences are parcelled as their lowercase names, and parse maps a name
 * back by exact match.
 */
package parcel;

/** The attestation conveyance preference, parcelled as its name. */
public enum PathSpec implements BareValue {
    NONE("none"), INDIRECT("indirect"), DIRECT("direct"), ENTERPRISE("enterprise");

    public static final Creator<PathSpec> CREATOR = new TypedCreator(2);
    private final String value;

    PathSpec(String value) {
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }

    /**
     * "direct" returns DIRECT, while "Direct" or null throws PathException carrying that value.
     */
    public static PathSpec parse(String value) throws PathException {
        return BareValue.find(values(), value, PathException::new);
    }
}
