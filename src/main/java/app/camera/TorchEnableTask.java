package app.camera;

public final class TorchEnableTask implements Runnable {

    public final TorchControl control;
    public final futures.ResultSink callback;
    public final boolean enable;

    public TorchEnableTask(TorchControl torchControl, futures.ResultSink callback, boolean enable) {
        this.control = torchControl;
        this.callback = callback;
        this.enable = enable;
    }

    @Override
    public final void run() {
        TorchControl control = this.control;
        androidx.lifecycle.MutableLiveData torchState = control.torchState;
        boolean enable = this.enable;
        futures.ResultSink callback = this.callback;
        // Without a flash unit the request fails and the torch state is left unchanged. A null
        // callback means the failure goes unreported.
        if (!control.hasFlash) {
            if (callback != null) {
                callback.setException(new IllegalStateException("No flash unit"));
                return;
            }
            return;
        }
        // An inactive camera resets the published torch state to 0 before failing the request.
        if (!control.active) {
            TorchControl.postTorchState(torchState, 0);
            if (callback != null) {
                callback.setException(new androidx.camera.core.impl.OperationCanceledException("Camera is not active."));
                return;
            }
            return;
        }
        control.torchOn = enable;
        control.camera.enableTorchInternal(enable);
        TorchControl.postTorchState(torchState, Integer.valueOf(enable ? 1 : 0));
        futures.ResultSink previous = control.pendingCallback;
        // Only the latest request stays pending. The earlier callback is failed and replaced,
        // possibly by null.
        if (previous != null) {
            previous.setException(new androidx.camera.core.impl.OperationCanceledException("There is a new enableTorch being set"));
        }
        control.pendingCallback = callback;
    }
}
