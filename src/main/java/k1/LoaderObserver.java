package k1;

/** Observes a loader for its callbacks. */
public class LoaderObserver {
    public boolean deliveredData;
}
