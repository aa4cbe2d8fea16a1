package g0;

import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;

/** The config of a use case whose stream is shared; OPTION_CAPTURE_TYPES lists the capture types sharing it. */
public class StreamSharingConfig extends UseCaseConfig {
    public static final androidx.camera.core.impl.ConfigOption OPTION_CAPTURE_TYPES = new androidx.camera.core.impl.ConfigOption("camerax.core.streamSharing.captureTypes");

    public StreamSharingConfig(final OptionsBundle options) {
        super(options);
    }
}
