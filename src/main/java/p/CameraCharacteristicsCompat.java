/*
 * Wraps one camera's camera2 CameraCharacteristics and passes a typed key to the inherited get, so
 * each result is typed as the key's value type.
 */
package p;

import android.hardware.camera2.CameraCharacteristics;

import compat.CameraCharacteristicsView;

/** The characteristics of one camera. */
public class CameraCharacteristicsCompat extends CameraCharacteristicsView {
    public CameraCharacteristicsCompat(final CameraCharacteristics characteristics) {
        super(characteristics);
    }

    public <T> T getCharacteristic(final CameraCharacteristics.Key<T> key) {
        return get(key);
    }
}
