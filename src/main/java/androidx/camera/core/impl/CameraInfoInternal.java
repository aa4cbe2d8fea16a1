package androidx.camera.core.impl;

/** Information about one camera. */
public final class CameraInfoInternal {
}
