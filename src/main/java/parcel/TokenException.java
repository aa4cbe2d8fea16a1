/*
 * A checked exception naming the token binding status string that matched no constant.
 */
package parcel;

public final class TokenException extends Exception {
    public TokenException(String value) {
        super("Unknown token binding status: " + value);
    }
}
