package n;

import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ConfigOption;

/** The camera2 options of a stream; STREAM_USE_CASE_OPTION is the stream use case the use case asks for. */
public class Camera2ImplConfig extends OptionsBundle {
    public static final ConfigOption STREAM_USE_CASE_OPTION = new ConfigOption("camera2.cameraCaptureSession.streamUseCase");

    public Camera2ImplConfig(final OptionsBundle options, final int kind) {
        super(options.options);
    }
}
