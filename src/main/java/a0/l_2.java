package a0;

import androidx.camera.core.impl.ConfigOption;

/** Options naming a use case; h is its target name. */
public final class l_2 {
    public static final ConfigOption h = new ConfigOption("camerax.core.target.name");
}
