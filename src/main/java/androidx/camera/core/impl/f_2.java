package androidx.camera.core.impl;

import android.util.Range;
import android.util.Size;

/** What a stream is set up with: resolution, dynamic range, frame rate range and options. */
public final class f_2 {
    /** No frame rate range asked for. */
    public static final Range<Integer> e = new Range<>(0, 0);

    public final Size a;
    public final v.u_2 b;
    public final Range<Integer> c;
    public final b0_2 d;

    public f_2(final Size resolution, final v.u_2 dynamicRange, final Range<Integer> expectedFrameRateRange,
            final b0_2 implementationOptions) {
        this.a = resolution;
        this.b = dynamicRange;
        this.c = expectedFrameRateRange;
        this.d = implementationOptions;
    }

    /** A builder holding this spec's values. */
    public a6.d_2 a() {
        return new a6.d_2(this);
    }
}
