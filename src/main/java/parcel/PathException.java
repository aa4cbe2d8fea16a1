/*
 * A checked exception naming the attestation conveyance preference string that matched no
 * constant.
 */
package parcel;

public final class PathException extends Exception {
    public PathException(String value) {
        super("Unknown attestation conveyance preference: " + value);
    }
}
