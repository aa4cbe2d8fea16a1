package h1;

import app.shared.MultiHandler;

/**
 * A fragment manager: n dispatches the lifecycle callbacks of its fragments, v is its host and x
 * the fragment that owns it (null for an activity's own manager).
 */
public class FragmentManager {
    public MultiHandler lifecycleCallbacksDispatcher = new MultiHandler(this);
    public FragmentHostCallback host;
    public Fragment parent;
}
