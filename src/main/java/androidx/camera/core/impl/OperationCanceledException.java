package androidx.camera.core.impl;

/** A camera control operation that was cancelled before it completed. */
public final class OperationCanceledException extends Exception {

    public OperationCanceledException(String message) {
        super(message);
    }
}
