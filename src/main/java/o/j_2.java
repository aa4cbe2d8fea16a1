package o;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Executor;

/** Forwards each completed capture result to the wrapped callback on the given executor. */
public final class j_2 extends CameraCaptureSession.CaptureCallback {

    public final Executor a;
    public final CameraCaptureSession.CaptureCallback b;

    public j_2(Executor executor, CameraCaptureSession.CaptureCallback callback) {
        this.a = executor;
        this.b = callback;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        a.execute(() -> b.onCaptureCompleted(session, request, result));
    }
}
