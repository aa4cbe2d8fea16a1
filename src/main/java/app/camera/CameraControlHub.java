package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.concurrent.Executor;

/** Camera control state shared by the controls of one camera, and the capture results they listen to. */
public final class CameraControlHub {

    public final CaptureResultDispatcher dispatcher;
    public final camera.CameraController controller;
    public boolean torchEnabled;

    public CameraControlHub(Executor executor, camera.CameraController controller) {
        this.dispatcher = new CaptureResultDispatcher(executor);
        this.controller = controller;
    }

    // The listener set is only touched on the dispatcher's executor.
    public void addCaptureListener(CaptureResultCheck listener) {
        dispatcher.executor.execute(() -> dispatcher.checks.add(listener));
    }

    // Without a session nothing is sent.
    public void enableTorchInternal(boolean torch) {
        this.torchEnabled = torch;
        CameraCaptureSession session = controller.session;
        if (session == null) {
            return;
        }
        try {
            CaptureRequest.Builder builder = controller.device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            for (Surface surface : controller.surfaces) {
                builder.addTarget(surface);
            }
            builder.set(CaptureRequest.FLASH_MODE, torch ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            session.setRepeatingRequest(builder.build(), dispatcher, controller.handler);
        } catch (CameraAccessException e) {
            logging.Logger.log(e);
        }
    }
}
