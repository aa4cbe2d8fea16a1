package androidx.camera.core.impl;

/** A configuration option, named by its id. */
public final class c_2 {
    public final String a;

    public c_2(final String id) {
        this.a = id;
    }

    @Override
    public String toString() {
        return this.a;
    }
}
