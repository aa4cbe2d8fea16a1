package o;

import android.hardware.camera2.CameraMetadata;

import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ConfigOption;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.CaptureType;
import androidx.camera.core.impl.MutableOptionsBundle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Stream use cases (camera2's SCALER_AVAILABLE_STREAM_USE_CASES: 1 preview, 2 still capture,
 * 3 video record, 4 preview-video-still). STREAM_USE_CASE_STREAM_SPEC_OPTION is the option
 * holding the one given to a stream.
 */
public final class StreamUseCaseUtil {
    public static final ConfigOption STREAM_USE_CASE_STREAM_SPEC_OPTION = new ConfigOption("camera2.streamSpec.streamUseCase");

    /** Options with this stream use case set, or null when they already hold it. */
    public static n.Camera2ImplConfig withStreamUseCase(final OptionsBundle options, final Long streamUseCase) {
        if (options.containsOption(STREAM_USE_CASE_STREAM_SPEC_OPTION) && options.retrieveOption(STREAM_USE_CASE_STREAM_SPEC_OPTION).equals(streamUseCase)) {
            return null;
        }
        final MutableOptionsBundle updated = MutableOptionsBundle.create();
        updated.options.putAll(options.options);
        updated.insertOption(STREAM_USE_CASE_STREAM_SPEC_OPTION, streamUseCase);
        return new n.Camera2ImplConfig(updated, 19);
    }

    /**
     * Whether a stream of this capture type may take this stream use case. A shared stream
     * (STREAM_SHARING) must be shared by exactly the capture types the use case serves.
     */
    public static boolean isEligibleCaptureType(final CaptureType captureType, final long streamUseCase, final List captureTypes) {
        if (captureType == CaptureType.STREAM_SHARING) {
            final List<CaptureType> served = streamUseCase == CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_PREVIEW_VIDEO_STILL ? Arrays.asList(CaptureType.PREVIEW, CaptureType.IMAGE_CAPTURE, CaptureType.VIDEO_CAPTURE)
                    : streamUseCase == CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_VIDEO_RECORD ? Arrays.asList(CaptureType.PREVIEW, CaptureType.VIDEO_CAPTURE) : null;
            return served != null && new HashSet<>(served).equals(new HashSet<>(captureTypes));
        }
        if (streamUseCase == CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_PREVIEW) {
            return captureType == CaptureType.PREVIEW || captureType == CaptureType.IMAGE_ANALYSIS || captureType == CaptureType.METERING_REPEATING;
        }
        return streamUseCase == CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_STILL_CAPTURE && captureType == CaptureType.IMAGE_CAPTURE || streamUseCase == CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_VIDEO_RECORD && captureType == CaptureType.VIDEO_CAPTURE;
    }

    /** Whether these options make an image capture run with zero shutter lag (capture mode 2). */
    public static boolean isZeroShutterLagCapture(final OptionsBundle options, final CaptureType captureType) {
        return !(Boolean) options.retrieveOption(UseCaseConfig.OPTION_ZSL_DISABLED, false) && captureType == CaptureType.IMAGE_CAPTURE && options.containsOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE)
                && (Integer) options.retrieveOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE) == 2;
    }
}
