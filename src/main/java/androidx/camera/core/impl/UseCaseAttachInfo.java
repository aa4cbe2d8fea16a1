package androidx.camera.core.impl;

/** Attach info of one use case: whether it is attached and whether it is active. */
public final class UseCaseAttachInfo {

    public boolean attached;
    public boolean active;
}
