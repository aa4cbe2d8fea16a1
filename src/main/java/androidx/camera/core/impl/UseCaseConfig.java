/*
 * Option keys of a use case's config and a typed getter that reads the capture type option and
 * casts it.
 */
package androidx.camera.core.impl;

/** The config of a use case. */
public class UseCaseConfig extends ImageInputConfig {
    public static final ConfigOption OPTION_SURFACE_OCCUPANCY_PRIORITY = new ConfigOption("camerax.core.useCase.surfaceOccupancyPriority");
    public static final ConfigOption OPTION_TARGET_FRAME_RATE = new ConfigOption("camerax.core.useCase.targetFrameRate");
    public static final ConfigOption OPTION_ZSL_DISABLED = new ConfigOption("camerax.core.useCase.zslDisabled");
    public static final ConfigOption OPTION_CAPTURE_TYPE = new ConfigOption("camerax.core.useCase.captureType");

    public UseCaseConfig(final OptionsBundle options) {
        super(options);
    }

    /**
     * The cast means a non-null value of another type stored under this key throws
     * ClassCastException.
     */
    public CaptureType getCaptureType() {
        return (CaptureType) retrieveOption(OPTION_CAPTURE_TYPE);
    }
}
