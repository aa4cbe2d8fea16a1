package androidx.camera.core.impl;

/** Observer that is handed each new value. */
public interface ValueObserver {

    void onNewData(Object value);
}
