package o;

/** Joins message parts. */
public final class StringConcat {

    public static String concat(final String a, final String b) {
        return a + b;
    }

    public static String concat(final String a, final String b, final String c, final String d, final String e) {
        return a + b + c + d + e;
    }

    public static StringBuilder concatToBuilder(final String a, final String b, final String c, final String d, final String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
