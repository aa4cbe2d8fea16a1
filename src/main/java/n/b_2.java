package n;

import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.c_2;

/** The camera2 options of a stream; d is the stream use case the use case asks for. */
public class b_2 extends b0_2 {
    public static final c_2 d = new c_2("camera2.cameraCaptureSession.streamUseCase");

    public b_2(final b0_2 options, final int kind) {
        super(options.m);
    }
}
