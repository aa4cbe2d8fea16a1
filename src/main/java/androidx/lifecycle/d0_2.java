package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

/** A value holder that is set on the main thread (l) or posted to it from any thread (i). */
public class d0_2 {

    private static final Object NOT_SET = new Object();

    private final Object lock = new Object();
    private Object pending = NOT_SET;
    public volatile Object value;

    public d0_2() {
    }

    public d0_2(Object value) {
        this.value = value;
    }

    public void l(Object value) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        this.value = value;
    }

    // Posts made before the main thread runs the first one collapse into it: only the last value is set.
    public void i(Object value) {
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
                l(next);
            });
        }
    }
}
