package v;

/** A published camera state: its type and the error that led to it, if any. */
public final class PublishedCameraState {

    public final CameraStateType type;
    public final Object error;

    public PublishedCameraState(CameraStateType type, Object error) {
        this.type = type;
        this.error = error;
    }
}
