package androidx.camera.core.impl;

import java.util.LinkedHashMap;

/** Options that can still be added to. */
public class s0_2 extends b0_2 {
    public s0_2() {
        super(new LinkedHashMap<>());
    }

    public static s0_2 j() {
        return new s0_2();
    }

    public void o(final c_2 option, final Object value) {
        this.m.put(option, value);
    }
}
