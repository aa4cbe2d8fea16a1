package h1;

import app.shared.MultiHandler;

/**
 * A fragment manager: n dispatches the lifecycle callbacks of its fragments, v is its host and x
 * the fragment that owns it (null for an activity's own manager).
 */
public class i0_2 {
    public MultiHandler n = new MultiHandler(this);
    public v_2 v;
    public t x;
}
