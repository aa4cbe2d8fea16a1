package m4;

public final class x_2 {

    public static void e() {
    }

    /** A required value is missing. */
    public static void i(final String message) {
        throw new NullPointerException(message);
    }
}
