package androidx.camera.core.impl;

/** The size class of a surface, smallest first. */
public enum ConfigSize {
    VGA, s720p, PREVIEW, s1440p, RECORD, MAXIMUM, ULTRA_MAXIMUM, NOT_SUPPORT
}
