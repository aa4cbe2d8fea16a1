package app.camera;

import android.hardware.camera2.TotalCaptureResult;

/** Looks at each capture result; returns true once it is satisfied and can be dropped. */
public interface CaptureResultCheck {

    boolean matches(TotalCaptureResult result);
}
