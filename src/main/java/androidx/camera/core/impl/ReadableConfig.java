package androidx.camera.core.impl;

/** Options that are read through the config itself. */
public class ReadableConfig extends OptionsBundle {
    public ReadableConfig(final OptionsBundle options) {
        super(options.options);
    }
}
