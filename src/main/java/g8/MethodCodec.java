package g8;

import java.nio.ByteBuffer;

import app.shared.MultiHandler;

/** Method codec: calls one way, result envelopes the other. */
public interface MethodCodec {
    /** Error envelope with code "error", the message and a stack trace. */
    ByteBuffer encodeErrorEnvelopeWithStacktrace(String message, String stackTrace);

    MultiHandler decodeMethodCall(ByteBuffer methodCall);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    /** Hands the result or error of an envelope to the result; the empty envelope is not implemented. */
    void decodeEnvelope(ByteBuffer envelope, f8.MethodCallResult result);

    ByteBuffer encodeMethodCall(String method, Object arguments);
}
