package h1;

/** A fragment; fragmentManager is the manager it was added to. */
public class t {
    public i0_2 fragmentManager;

    public i0_2 n() {
        final i0_2 manager = this.fragmentManager;
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }
}
