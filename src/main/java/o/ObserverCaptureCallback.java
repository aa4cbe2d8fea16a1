/*
 * Each TotalCaptureResult of a capture session goes straight into a ValueObserver, on the thread
 * the session calls back on.
 */
package o;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/** Hands each completed capture result to its observer. */
public final class ObserverCaptureCallback extends CameraCaptureSession.CaptureCallback {

    public final androidx.camera.core.impl.ValueObserver observer;

    public ObserverCaptureCallback(androidx.camera.core.impl.ValueObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // The result passes through unchanged and unfiltered; other capture events are not
        // overridden, so they reach no observer.
        observer.onNewData(result);
    }
}
