package k1;

/** Observes a loader for its callbacks; b records that data was delivered to them. */
public class LoaderObserver {
    public boolean deliveredData;
}
