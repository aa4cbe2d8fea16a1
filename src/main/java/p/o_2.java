package p;

import android.hardware.camera2.CameraCharacteristics;

import compat.CameraCharacteristicsView;

/** The characteristics of one camera. */
public class o_2 extends CameraCharacteristicsView {
    public o_2(final CameraCharacteristics characteristics) {
        super(characteristics);
    }

    public <T> T a(final CameraCharacteristics.Key<T> key) {
        return get(key);
    }
}
