/*
 * A checked exception naming the COSE algorithm code that matched no constant.
 */
package parcel;

public final class EnumException extends Exception {
    public EnumException(int code) {
        super("Unknown COSE algorithm identifier: " + code);
    }
}
