package androidx.camera.core.impl;

/** The config of a use case taking images: input format and dynamic range. */
public class l0_2 extends y0_2 {
    public static final c_2 p = new c_2("camerax.core.imageInput.inputFormat");
    public static final c_2 q = new c_2("camerax.core.imageInput.inputDynamicRange");

    public l0_2(final b0_2 options) {
        super(options);
    }

    public int r() {
        return (Integer) d(p);
    }
}
