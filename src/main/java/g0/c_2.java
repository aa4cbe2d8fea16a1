package g0;

import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.n1_2;

/** The config of a use case whose stream is shared; b lists the capture types sharing it. */
public class c_2 extends n1_2 {
    public static final androidx.camera.core.impl.c_2 b = new androidx.camera.core.impl.c_2("camerax.core.streamSharing.captureTypes");

    public c_2(final b0_2 options) {
        super(options);
    }
}
