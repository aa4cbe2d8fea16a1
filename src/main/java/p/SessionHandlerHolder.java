package p;

import android.os.Handler;

/** The handler that camera session calls deliver their callbacks through. */
public final class SessionHandlerHolder {

    public final Handler handler;

    public SessionHandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
