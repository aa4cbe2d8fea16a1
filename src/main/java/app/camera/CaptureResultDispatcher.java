/*
 * Moves each completed capture result off camera2's callback thread onto the given executor. The
 * checks set is read there.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.HashSet;
import java.util.concurrent.Executor;

/** Hands every completed capture result to the registered checks on its executor. */
public final class CaptureResultDispatcher extends CameraCaptureSession.CaptureCallback {

    /**
     * Not synchronized. CameraControlHub adds to it only through executor, so every access should
     * stay on that executor.
     */
    public final HashSet<CaptureResultCheck> checks = new HashSet<>();
    public final Executor executor;

    public CaptureResultDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // The result and this dispatcher go to the executor in a TaggedRunnable of kind 1.
        executor.execute(new TaggedRunnable(1, this, result));
    }
}
