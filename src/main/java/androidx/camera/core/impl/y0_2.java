package androidx.camera.core.impl;

/** Options that are read through the config itself. */
public class y0_2 extends b0_2 {
    public y0_2(final b0_2 options) {
        super(options.m);
    }
}
