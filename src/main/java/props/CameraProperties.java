package props;

import android.hardware.camera2.CameraCharacteristics;

/** The characteristics of one camera. */
public final class CameraProperties {

    public final CameraCharacteristics characteristics;

    public CameraProperties(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
