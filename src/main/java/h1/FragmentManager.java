package h1;

import app.shared.MultiHandler;

/**
 * A fragment manager: parent is the fragment that owns it (null for an activity's own manager).
 */
public class FragmentManager {
    public MultiHandler lifecycleCallbacksDispatcher = new MultiHandler(this);
    public FragmentHostCallback host;
    public Fragment parent;
}
