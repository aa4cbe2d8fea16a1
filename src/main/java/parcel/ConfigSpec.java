/*
 * Authenticator attachments are parcelled as their hyphenated names, and parse maps a name back by
 * exact match.
 */
package parcel;

/** The authenticator attachment, parcelled as its name. */
public enum ConfigSpec implements BareValue {
    PLATFORM("platform"), CROSS_PLATFORM("cross-platform");

    public static final Creator<ConfigSpec> CREATOR = new TypedCreator(0);
    private final String value;

    ConfigSpec(String value) {
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }

    /**
     * "cross-platform" finds CROSS_PLATFORM, while "cross_platform" or "PLATFORM" throws
     * ConfigException.
     */
    public static ConfigSpec parse(String value) throws ConfigException {
        return BareValue.find(values(), value, ConfigException::new);
    }
}
