package f8;

import androidx.lifecycle.c1;

import app.shared.MultiHandler;

/**
 * Result of one method call (kind 1): second is the channel's binary handler, whose channel
 * codec encodes the answer, and first the binary reply it goes to.
 */
public class n_2 {
    public final Object first;
    public final Object second;

    public n_2(final int kind, final Object second, final Object first) {
        this.second = second;
        this.first = first;
    }

    private g8.p_2 codec() {
        return (g8.p_2) ((c1) ((MultiHandler) this.second).second).d;
    }

    public void c(final Object result) {
        ((x7.g_2) this.first).a(codec().g(result));
    }

    public void a(final String code, final String message, final Object details) {
        ((x7.g_2) this.first).a(codec().h(code, message, details));
    }

    /** Not implemented: the empty answer. */
    public void b() {
        ((x7.g_2) this.first).a(null);
    }
}
