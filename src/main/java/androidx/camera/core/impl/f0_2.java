package androidx.camera.core.impl;

/** A camera control operation that was cancelled before it completed. */
public final class f0_2 extends Exception {

    public f0_2(String message) {
        super(message);
    }
}
