/*
 * A checked exception naming the authenticator attachment string that matched no constant.
 */
package parcel;

public final class ConfigException extends Exception {
    public ConfigException(String value) {
        super("Unknown authenticator attachment: " + value);
    }
}
