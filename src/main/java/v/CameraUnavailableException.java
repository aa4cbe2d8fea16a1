package v;

/** The camera could not be reached. */
public class CameraUnavailableException extends Exception {
    public CameraUnavailableException(final Throwable cause) {
        super(cause);
    }
}
