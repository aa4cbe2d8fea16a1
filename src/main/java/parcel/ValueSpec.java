/*
 * Resident key requirement constants, each exposing its lowercase name through value(), which is
 * what gets parcelled.
 */
package parcel;

/** The resident key requirement, parcelled as its name. */
public enum ValueSpec implements BareValue {
    DISCOURAGED("discouraged"), PREFERRED("preferred"), REQUIRED("required");

    public static final Creator<ValueSpec> CREATOR = new TypedCreator(6);
    private final String value;

    ValueSpec(String value) {
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }

    /**
     * BareValue.find searches all constants and receives ValueException::new to build the error
     * for an unmatched string.
     */
    public static ValueSpec parse(String value) throws ValueException {
        return BareValue.find(values(), value, ValueException::new);
    }
}
