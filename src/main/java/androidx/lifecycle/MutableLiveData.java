package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

/** A value holder that is set on the main thread or posted to it from any thread. */
public class MutableLiveData {

    private static final Object NOT_SET = new Object();

    private final Object lock = new Object();
    private Object pending = NOT_SET;
    public volatile Object value;

    public MutableLiveData() {
    }

    public MutableLiveData(Object value) {
        this.value = value;
    }

    public void setValue(Object value) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        this.value = value;
    }

    // Posts made before the main thread runs the first one collapse into it: only the last value is set.
    public void postValue(Object value) {
        boolean post;
        synchronized (lock) {
            post = pending == NOT_SET;
            pending = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Object next;
                synchronized (lock) {
                    next = pending;
                    pending = NOT_SET;
                }
                setValue(next);
            });
        }
    }
}
