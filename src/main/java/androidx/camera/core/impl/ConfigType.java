package androidx.camera.core.impl;

/** The kind of output of a surface. */
public enum ConfigType {
    PRIV, YUV, JPEG, RAW
}
