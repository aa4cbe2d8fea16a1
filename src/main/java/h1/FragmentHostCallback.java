package h1;

/** The host of a fragment manager; e takes the host's callbacks. */
public class FragmentHostCallback {
    public final w_2 e;

    public FragmentHostCallback(final w_2 e) {
        this.e = e;
    }
}
