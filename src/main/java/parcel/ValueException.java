/*
 * Checked exception whose message quotes the resident key requirement string that was not
 * recognised.
 */
package parcel;

public final class ValueException extends Exception {
    public ValueException(String value) {
        super("Unknown resident key requirement: " + value);
    }
}
