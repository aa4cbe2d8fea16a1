package androidx.camera.core.impl;

import java.util.Map;

/** A set of configuration options and their values. */
public class b0_2 {
    public final Map<c_2, Object> m;

    public b0_2(final Map<c_2, Object> options) {
        this.m = options;
    }

    public boolean a(final c_2 option) {
        return this.m.containsKey(option);
    }

    public Object d(final c_2 option) {
        if (!this.m.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return this.m.get(option);
    }

    public Object i(final c_2 option, final Object valueIfMissing) {
        return this.m.containsKey(option) ? this.m.get(option) : valueIfMissing;
    }
}
