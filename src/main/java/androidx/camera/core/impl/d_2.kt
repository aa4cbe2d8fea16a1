package androidx.camera.core.impl

/** Identifies a configuration by the object it wraps: equal when the wrapped objects are equal. */
data class d_2(val value: Any)
