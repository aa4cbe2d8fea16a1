package androidx.camera.core.impl;

/** The size class of a surface, smallest first. */
public enum i1_2 {
    VGA, s720p, PREVIEW, s1440p, RECORD, MAXIMUM, ULTRA_MAXIMUM, NOT_SUPPORT
}
