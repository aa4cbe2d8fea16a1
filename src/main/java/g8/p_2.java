package g8;

import java.nio.ByteBuffer;

import app.shared.MultiHandler;

/** Method codec: calls one way, result envelopes the other. */
public interface p_2 {
    /** Error envelope with code "error", the message and a stack trace. */
    ByteBuffer c(String message, String stackTrace);

    MultiHandler e(ByteBuffer methodCall);

    ByteBuffer g(Object result);

    ByteBuffer h(String code, String message, Object details);

    /** Hands the result or error of an envelope to the result; the empty envelope is not implemented. */
    void i(ByteBuffer envelope, f8.n_2 result);

    ByteBuffer j(String method, Object arguments);
}
