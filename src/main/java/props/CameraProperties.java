/*
 * Wraps one camera's CameraCharacteristics; it adds no members and passes them straight to
 * compat.CameraCharacteristicsView.
 */
package props;

import android.hardware.camera2.CameraCharacteristics;

/** The characteristics of one camera. */
public final class CameraProperties extends compat.CameraCharacteristicsView {

    public CameraProperties(CameraCharacteristics characteristics) {
        super(characteristics);
    }
}
