package camera;

/** Internal state of a camera device controller. */
public enum CameraState {
    INITIALIZED,
    PENDING_OPEN,
    OPENING,
    OPENED,
    CLOSING,
    REOPENING,
    RELEASING
}
