package androidx.camera.core.impl;

/** The config of a use case taking images: input format and dynamic range. */
public class ImageInputConfig extends ReadableConfig {
    public static final ConfigOption OPTION_INPUT_FORMAT = new ConfigOption("camerax.core.imageInput.inputFormat");
    public static final ConfigOption OPTION_INPUT_DYNAMIC_RANGE = new ConfigOption("camerax.core.imageInput.inputDynamicRange");

    public ImageInputConfig(final OptionsBundle options) {
        super(options);
    }

    public int getInputFormat() {
        return (Integer) retrieveOption(OPTION_INPUT_FORMAT);
    }
}
