package androidx.camera.core.impl;

/** Holds the hook that runs when the resource is released. */
public final class ReleaseHookHolder {

    public hooks.Hook releaseHook;

    public void setReleaseHook(hooks.Hook hook) {
        this.releaseHook = hook;
    }

    // The hook runs at most once; a second release finds none.
    public void release() {
        hooks.Hook hook = this.releaseHook;
        this.releaseHook = null;
        if (hook != null) {
            hook.onRelease();
        }
    }
}
