package v;

/** The result of a camera operation. */
public final class CameraOperationResult {
}
