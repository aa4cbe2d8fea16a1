package app.camera;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/** Capture listener of a camera control; kind 0 serves TorchControl. */
public final class ControlCaptureListener implements CaptureResultCheck {

    public final Object control;

    public ControlCaptureListener(Object control, int kind) {
        this.control = control;
    }

    /**
     * The pending torch request completes with the first result whose flash mode agrees with the
     * requested torch state. The listener itself stays registered.
     */
    @Override
    public boolean matches(TotalCaptureResult result) {
        TorchControl torch = (TorchControl) this.control;
        futures.ResultSink pending = torch.pendingCallback;
        if (pending != null) {
            Integer flashMode = result.get(CaptureResult.FLASH_MODE);
            boolean torchOn = flashMode != null && flashMode == CaptureResult.FLASH_MODE_TORCH;
            if (torchOn == torch.torchOn) {
                pending.set(null);
                torch.pendingCallback = null;
            }
        }
        return false;
    }
}
