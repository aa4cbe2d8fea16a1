package v;

/** The camera could not be reached. */
public class p_2 extends Exception {
    public p_2(final Throwable cause) {
        super(cause);
    }
}
