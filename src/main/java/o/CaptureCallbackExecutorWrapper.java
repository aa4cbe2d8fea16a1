/*
 * Completed capture results are moved from the session's callback thread onto a chosen executor.
 * Only onCaptureCompleted is forwarded, and other capture events keep CaptureCallback's empty
 * defaults.
 */
package o;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Executor;

/** Forwards each completed capture result to the wrapped callback on the given executor. */
public final class CaptureCallbackExecutorWrapper extends CameraCaptureSession.CaptureCallback {

    public final Executor executor;
    public final CameraCaptureSession.CaptureCallback wrappedCallback;

    public CaptureCallbackExecutorWrapper(Executor executor, CameraCaptureSession.CaptureCallback wrappedCallback) {
        this.executor = executor;
        this.wrappedCallback = wrappedCallback;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // The lambda captures session, request and result, so the wrapped callback gets the same
        // objects whenever the executor runs it.
        executor.execute(() -> wrappedCallback.onCaptureCompleted(session, request, result));
    }
}
