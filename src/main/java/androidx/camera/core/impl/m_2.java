package androidx.camera.core.impl;

/** Auto-white-balance state of a capture result. */
public enum m_2 {
    UNKNOWN,
    INACTIVE,
    METERING,
    CONVERGED,
    LOCKED
}
