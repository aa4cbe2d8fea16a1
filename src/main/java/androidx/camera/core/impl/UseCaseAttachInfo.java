package androidx.camera.core.impl;

/** Attach info of one use case: c is attached, d is active. */
public final class UseCaseAttachInfo {

    public boolean attached;
    public boolean active;
}
