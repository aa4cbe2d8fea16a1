package androidx.camera.core.impl

/** Identifies a configuration by the object it wraps: equal when the wrapped objects are equal. */
data class Identifier(val value: Any)
