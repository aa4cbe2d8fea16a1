package app.camera;

import java.util.concurrent.Executor;

/** Camera control state shared by the controls of one camera, and the capture results they listen to. */
public final class CameraControlHub {

    public final CaptureResultDispatcher dispatcher;
    public boolean torchEnabled;

    public CameraControlHub(Executor executor) {
        this.dispatcher = new CaptureResultDispatcher(executor);
    }

    // The listener set is only touched on the dispatcher's executor.
    public void addCaptureListener(CaptureResultCheck listener) {
        dispatcher.executor.execute(() -> dispatcher.checks.add(listener));
    }

    public void enableTorchInternal(boolean torch) {
        this.torchEnabled = torch;
    }
}
