package n;

import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ConfigOption;

/** The camera2 options of a stream; d is the stream use case the use case asks for. */
public class b_2 extends OptionsBundle {
    public static final ConfigOption d = new ConfigOption("camera2.cameraCaptureSession.streamUseCase");

    public b_2(final OptionsBundle options, final int kind) {
        super(options.options);
    }
}
