package m4;

public final class NullChecks {

    public static void doNothing() {
    }

    /** A required value is missing. */
    public static void throwNullPointer(final String message) {
        throw new NullPointerException(message);
    }
}
