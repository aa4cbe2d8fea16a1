package p;

import android.os.Handler;

/** The handler that camera session calls deliver their callbacks through. */
public final class m_2 {

    public final Handler a;

    public m_2(Handler handler) {
        this.a = handler;
    }
}
