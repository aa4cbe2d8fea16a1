package app.camera;

import java.util.LinkedHashMap;

/** Attach info of each use case of a camera, by use case id. */
public final class UseCaseAttachState {

    public final LinkedHashMap<String, androidx.camera.core.impl.UseCaseAttachInfo> attachInfoByUseCaseId = new LinkedHashMap<>();

    // Whether the use case is attached, active or not.
    public boolean isUseCaseAttached(String useCaseId) {
        androidx.camera.core.impl.UseCaseAttachInfo info = attachInfoByUseCaseId.get(useCaseId);
        return info != null && info.attached;
    }
}
