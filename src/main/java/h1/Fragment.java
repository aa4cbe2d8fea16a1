package h1;

/** A fragment; fragmentManager is the manager it was added to. */
public class Fragment {
    public FragmentManager fragmentManager;

    public FragmentManager getParentFragmentManager() {
        final FragmentManager manager = this.fragmentManager;
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }
}
