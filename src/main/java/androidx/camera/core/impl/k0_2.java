package androidx.camera.core.impl;

/** Options of the image capture use case. */
public final class k0_2 {
    public static final c_2 b = new c_2("camerax.core.imageCapture.captureMode");
}
