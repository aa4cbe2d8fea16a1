package app.camera;

import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

/** The camera side that owns the use cases and the capture session they feed. */
public final class CameraHost {

    public final String cameraId;
    public support.RepeatingSession repeatingSession;
    public final UseCaseAttachState useCaseState = new UseCaseAttachState();
    /** Ids of the use cases the capture session currently serves. */
    public final ArrayList<String> sessionUseCases = new ArrayList<>();

    public CameraHost(String cameraId) {
        this.cameraId = cameraId;
    }

    public static String sessionName(support.RepeatingSession session) {
        return "MeteringRepeating" + session.hashCode();
    }

    public void debugLog(String message, Throwable throwable) {
        Log.d("Camera", "{Camera@" + cameraId + "} " + message, throwable);
    }

    // The session serves the use cases that are both attached and active, in attach order.
    public void updateCaptureSession() {
        sessionUseCases.clear();
        for (Map.Entry<String, androidx.camera.core.impl.UseCaseAttachInfo> entry : useCaseState.attachInfoByUseCaseId.entrySet()) {
            if (entry.getValue().attached && entry.getValue().active) {
                sessionUseCases.add(entry.getKey());
            }
        }
    }
}
