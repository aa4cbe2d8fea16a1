/*
 * Checked exception carrying the unrecognized transport value in its message.
 */
package transport;

public final class TransportParseException extends Exception {
    public TransportParseException(String value) {
        super("Unknown transport: " + value);
    }
}
