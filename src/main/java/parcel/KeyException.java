/*
 * A checked exception naming the credential type string that matched no constant.
 */
package parcel;

public final class KeyException extends Exception {
    public KeyException(String value) {
        super("Unknown credential type: " + value);
    }
}
