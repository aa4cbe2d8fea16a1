package checks;

/** Argument and state checks: a false condition throws with the message given. */
public class Checks {

    public static void checkArgument(final String message, final boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(final String message, final boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Returns the value, which must be a finite number. */
    public static float checkValue(final String name, final float value) {
        checkArgument(name + " must not be NaN", !Float.isNaN(value));
        checkArgument(name + " must not be infinite", !Float.isInfinite(value));
        return value;
    }
}
