/*
 * Holds Android CameraCharacteristics and reads single keys from them. get returns the platform's
 * value, which is null when the camera does not report the key.
 */
package compat;

import android.hardware.camera2.CameraCharacteristics;

/** Reads a camera's characteristics. */
public class CameraCharacteristicsView {
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsView(final CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(final CameraCharacteristics.Key<T> key) {
        return this.characteristics.get(key);
    }
}
