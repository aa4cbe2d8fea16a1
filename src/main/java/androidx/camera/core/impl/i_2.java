package androidx.camera.core.impl;

/** Holds the hook that runs when the resource is released. */
public final class i_2 {

    public hooks.Hook b;

    public void c(hooks.Hook hook) {
        this.b = hook;
    }

    // The hook runs at most once; a second release finds none.
    public void a() {
        hooks.Hook hook = this.b;
        this.b = null;
        if (hook != null) {
            hook.onRelease();
        }
    }
}
