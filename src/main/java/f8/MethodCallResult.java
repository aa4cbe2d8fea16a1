package f8;

import androidx.lifecycle.c1;

import app.shared.MultiHandler;

/**
 * Result of one method call (kind 1): second is the channel's binary handler, whose channel
 * codec encodes the answer, and first the binary reply it goes to.
 */
public class MethodCallResult {
    public final Object first;
    public final Object second;

    public MethodCallResult(final int kind, final Object second, final Object first) {
        this.second = second;
        this.first = first;
    }

    private g8.MethodCodec codec() {
        return (g8.MethodCodec) ((c1) ((MultiHandler) this.second).second).d;
    }

    public void success(final Object result) {
        ((x7.BinaryReply) this.first).reply(codec().encodeSuccessEnvelope(result));
    }

    public void error(final String code, final String message, final Object details) {
        ((x7.BinaryReply) this.first).reply(codec().encodeErrorEnvelope(code, message, details));
    }

    /** Not implemented: the empty answer. */
    public void notImplemented() {
        ((x7.BinaryReply) this.first).reply(null);
    }
}
