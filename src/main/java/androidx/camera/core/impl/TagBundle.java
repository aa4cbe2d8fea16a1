package androidx.camera.core.impl;

/** The tags attached to a capture request, read back from its result. */
public final class TagBundle {
}
