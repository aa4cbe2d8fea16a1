package androidx.camera.core.impl;

/** The config of a use case. */
public class n1_2 extends l0_2 {
    public static final c_2 F = new c_2("camerax.core.useCase.surfaceOccupancyPriority");
    public static final c_2 H = new c_2("camerax.core.useCase.targetFrameRate");
    public static final c_2 I = new c_2("camerax.core.useCase.zslDisabled");
    public static final c_2 J = new c_2("camerax.core.useCase.captureType");

    public n1_2(final b0_2 options) {
        super(options);
    }

    public p1_2 l() {
        return (p1_2) d(J);
    }
}
