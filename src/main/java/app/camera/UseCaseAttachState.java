package app.camera;

import java.util.LinkedHashMap;

/** Attach info of each use case of a camera, by use case id. */
public final class UseCaseAttachState {

    public final LinkedHashMap<String, androidx.camera.core.impl.l1_2> c = new LinkedHashMap<>();

    // Whether the use case is attached, active or not.
    public boolean A(String useCaseId) {
        androidx.camera.core.impl.l1_2 info = c.get(useCaseId);
        return info != null && info.c;
    }
}
