package a0;

import androidx.camera.core.impl.ConfigOption;

/** Options naming a use case. */
public final class TargetConfig {
    public static final ConfigOption OPTION_TARGET_NAME = new ConfigOption("camerax.core.target.name");
}
