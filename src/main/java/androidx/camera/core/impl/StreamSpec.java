package androidx.camera.core.impl;

import android.util.Range;
import android.util.Size;

/** What a stream is set up with: resolution, dynamic range, frame rate range and options. */
public final class StreamSpec {
    /** No frame rate range asked for. */
    public static final Range<Integer> FRAME_RATE_RANGE_UNSPECIFIED = new Range<>(0, 0);

    public final Size resolution;
    public final v.DynamicRange dynamicRange;
    public final Range<Integer> expectedFrameRateRange;
    public final OptionsBundle implementationOptions;

    public StreamSpec(final Size resolution, final v.DynamicRange dynamicRange, final Range<Integer> expectedFrameRateRange,
            final OptionsBundle implementationOptions) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.expectedFrameRateRange = expectedFrameRateRange;
        this.implementationOptions = implementationOptions;
    }

    /** A builder holding this spec's values. */
    public a6.d_2 toBuilder() {
        return new a6.d_2(this);
    }
}
