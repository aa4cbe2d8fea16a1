/*
 * A checked exception whose message carries the error code that matched no constant.
 */
package parcel;

public final class CodeException extends Exception {
    public CodeException(int code) {
        super("Unknown error code: " + code);
    }
}
