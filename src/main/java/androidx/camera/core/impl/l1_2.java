package androidx.camera.core.impl;

/** Attach info of one use case: c is attached, d is active. */
public final class l1_2 {

    public boolean c;
    public boolean d;
}
