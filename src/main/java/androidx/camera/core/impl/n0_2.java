package androidx.camera.core.impl;

/** Observer that is handed each new value. */
public interface n0_2 {

    void b(Object value);
}
