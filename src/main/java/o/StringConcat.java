/*
 * Joins two or five strings with +, or puts five parts into a StringBuilder that the caller can
 * keep appending to.
 */
package o;

/** Joins message parts. */
public final class StringConcat {

    public static String concat(final String first, final String second) {
        return first + second;
    }

    public static String concat(final String first, final String second, final String third, final String fourth, final String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static StringBuilder concatToBuilder(final String first, final String second, final String third, final String fourth, final String fifth) {
        // A null first part makes the StringBuilder constructor throw NullPointerException, while
        // null later parts are appended as the text "null".
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
