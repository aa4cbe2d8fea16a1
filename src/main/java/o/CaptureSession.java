package o;

/** A capture session of a camera. */
public final class CaptureSession {
}
