package h1;

/** The host of a fragment manager; e takes the host's callbacks. */
public class v_2 {
    public final w_2 e;

    public v_2(final w_2 e) {
        this.e = e;
    }
}
