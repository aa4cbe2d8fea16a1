package androidx.camera.core.impl;

/** The kind of output of a surface. */
public enum j1_2 {
    PRIV, YUV, JPEG, RAW
}
