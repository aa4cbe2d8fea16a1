package g0;

import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;

/** The config of a use case whose stream is shared; b lists the capture types sharing it. */
public class c_2 extends UseCaseConfig {
    public static final androidx.camera.core.impl.ConfigOption b = new androidx.camera.core.impl.ConfigOption("camerax.core.streamSharing.captureTypes");

    public c_2(final OptionsBundle options) {
        super(options);
    }
}
