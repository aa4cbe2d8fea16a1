package v;

/** The camera state that observers see. */
public enum CameraStateType {
    CLOSED
}
