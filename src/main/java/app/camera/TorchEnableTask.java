/*
 * Applies one torch request for a TorchControl. When the camera has no flash, or is not active,
 * the callback (if any) fails at once, and in the inactive case the published state is also reset
 * to 0. Otherwise the task records the request, asks the camera to switch the torch, publishes 1
 * for on or 0 for off, fails any earlier pending callback as cancelled, and keeps this one as the
 * pending callback.
 */
package app.camera;

public final class TorchEnableTask implements Runnable {

    public final TorchControl control;
    public final futures.ResultSink callback;
    public final boolean enable;

    public TorchEnableTask(TorchControl control, futures.ResultSink callback, boolean enable) {
        this.control = control;
        this.callback = callback;
        this.enable = enable;
    }

    @Override
    public final void run() {
        if (!control.hasFlash) {
            if (callback != null) {
                callback.setException(new IllegalStateException("No flash unit"));
                return;
            }
            return;
        }
        if (!control.active) {
            // An inactive camera publishes 0, so observers see the torch as off.
            TorchControl.postTorchState(control.torchState, 0);
            if (callback != null) {
                callback.setException(new androidx.camera.core.impl.OperationCanceledException("Camera is not active."));
                return;
            }
            return;
        }
        control.torchOn = enable;
        control.camera.enableTorchInternal(enable);
        TorchControl.postTorchState(control.torchState, Integer.valueOf(enable ? 1 : 0));
        // Only the latest request stays pending: the earlier callback is failed as cancelled. A
        // null callback here leaves nothing pending.
        futures.ResultSink previous = control.pendingCallback;
        if (previous != null) {
            previous.setException(new androidx.camera.core.impl.OperationCanceledException("There is a new enableTorch being set"));
        }
        control.pendingCallback = callback;
    }
}
