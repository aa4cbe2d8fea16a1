/*
 * RPC outcome held as a code string plus an optional description.
 */
package rpc;

public class CallStatus {

    public static final CallStatus OK = new CallStatus("OK", null);

    public final String code;
    public final String description;

    public CallStatus(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public boolean isOk() {
        // Compares codes, so any instance with code OK succeeds, not only the constant; a null
        // code fails.
        return "OK".equals(code);
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", description=" + description + "}";
    }
}
