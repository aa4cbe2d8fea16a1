package o;

import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.k0_2;
import androidx.camera.core.impl.n1_2;
import androidx.camera.core.impl.p1_2;
import androidx.camera.core.impl.s0_2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Stream use cases (camera2's SCALER_AVAILABLE_STREAM_USE_CASES: 1 preview, 2 still capture,
 * 3 video record, 4 preview-video-still). a is the option holding the one given to a stream.
 */
public final class y0_2 {
    public static final c_2 a = new c_2("camera2.streamSpec.streamUseCase");

    /** Options with this stream use case set, or null when they already hold it. */
    public static n.b_2 a(final b0_2 options, final Long streamUseCase) {
        if (options.a(a) && options.d(a).equals(streamUseCase)) {
            return null;
        }
        final s0_2 updated = s0_2.j();
        updated.m.putAll(options.m);
        updated.o(a, streamUseCase);
        return new n.b_2(updated, 19);
    }

    /**
     * Whether a stream of this capture type may take this stream use case. A shared stream
     * (STREAM_SHARING) must be shared by exactly the capture types the use case serves.
     */
    public static boolean b(final p1_2 captureType, final long streamUseCase, final List captureTypes) {
        if (captureType == p1_2.STREAM_SHARING) {
            final List<p1_2> served = streamUseCase == 4 ? Arrays.asList(p1_2.PREVIEW, p1_2.IMAGE_CAPTURE, p1_2.VIDEO_CAPTURE)
                    : streamUseCase == 3 ? Arrays.asList(p1_2.PREVIEW, p1_2.VIDEO_CAPTURE) : null;
            return served != null && new HashSet<>(served).equals(new HashSet<>(captureTypes));
        }
        if (streamUseCase == 1) {
            return captureType == p1_2.PREVIEW || captureType == p1_2.IMAGE_ANALYSIS || captureType == p1_2.METERING_REPEATING;
        }
        return streamUseCase == 2 && captureType == p1_2.IMAGE_CAPTURE || streamUseCase == 3 && captureType == p1_2.VIDEO_CAPTURE;
    }

    /** Whether these options make an image capture run with zero shutter lag (capture mode 2). */
    public static boolean c(final b0_2 options, final p1_2 captureType) {
        return !(Boolean) options.i(n1_2.I, false) && captureType == p1_2.IMAGE_CAPTURE && options.a(k0_2.b)
                && (Integer) options.d(k0_2.b) == 2;
    }
}
