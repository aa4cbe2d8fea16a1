package o;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/** Hands each completed capture result to its observer. */
public final class z_2 extends CameraCaptureSession.CaptureCallback {

    public final androidx.camera.core.impl.ValueObserver a;

    public z_2(androidx.camera.core.impl.ValueObserver observer) {
        this.a = observer;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        a.onNewData(result);
    }
}
