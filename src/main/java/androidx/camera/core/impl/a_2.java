package androidx.camera.core.impl;

import android.util.Range;
import android.util.Size;

import java.util.ArrayList;

/**
 * A surface already attached to the camera: its surface config, image format, resolution,
 * dynamic range, capture types, implementation options and target frame rate.
 */
public final class a_2 {
    public final g_2 a;
    public final int b;
    public final Size c;
    public final v.u_2 d;
    public final ArrayList<p1_2> e;
    public final b0_2 f;
    public final Range<Integer> g;

    public a_2(final g_2 surfaceConfig, final int format, final Size resolution, final v.u_2 dynamicRange,
            final ArrayList<p1_2> captureTypes, final b0_2 implementationOptions, final Range<Integer> targetFrameRate) {
        this.a = surfaceConfig;
        this.b = format;
        this.c = resolution;
        this.d = dynamicRange;
        this.e = captureTypes;
        this.f = implementationOptions;
        this.g = targetFrameRate;
    }

    @Override
    public String toString() {
        return this.a + " " + this.c;
    }
}
