/*
 * Holds the torch state for one camera. Flash availability is read once from the camera
 * properties, a LiveData is created that starts at 0, and a capture listener is registered on the
 * camera. TorchEnableTask reads and updates active, torchOn and pendingCallback, and publishes
 * values through postTorchState.
 */
package app.camera;

import android.os.Looper;

public final class TorchControl {

    public final CameraControlHub camera;
    public final executors.OrderedExecutor executor;
    public final boolean hasFlash;
    public final androidx.lifecycle.MutableLiveData torchState;
    public boolean active;
    public futures.ResultSink pendingCallback;
    public boolean torchOn;

    public TorchControl(CameraControlHub camera, props.CameraProperties cameraProperties, executors.OrderedExecutor executor) {
        this.camera = camera;
        this.executor = executor;
        support.TaggedSupplier characteristics = new support.TaggedSupplier(cameraProperties, 13);
        this.hasFlash = compat.FlashCheck.isAvailable(characteristics);
        // Starts at 0, the value that means off elsewhere in this code.
        this.torchState = new androidx.lifecycle.MutableLiveData(0);
        camera.addCaptureListener(new ControlCaptureListener(this, 0));
    }

    // Sets the value directly on the main thread, otherwise posts it.
    public static void postTorchState(androidx.lifecycle.MutableLiveData state, Integer value) {
        // LiveData allows setValue only on the main thread, so any other thread posts the value to
        // be delivered later.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            state.setValue(value);
        } else {
            state.postValue(value);
        }
    }
}
