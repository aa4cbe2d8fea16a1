/*
 * A checked exception whose message quotes the unmatched verification requirement string.
 */
package parcel;

public final class CodeParseException extends Exception {
    public CodeParseException(String value) {
        super("Unknown user verification requirement: " + value);
    }
}
