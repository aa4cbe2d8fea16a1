/*
 * Converts method calls, results and errors to JSON values and back, while JsonMessageCoder turns
 * those values into byte buffers. A decoded call becomes a MultiHandler built with kind 5, its
 * arguments and the method name. A decoded envelope is not returned; it is passed straight to the
 * given MethodCallResult as a success, an error or not implemented. JSONObject.NULL is turned back
 * into Java null on every decode path.
 */
package codec;

import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.shared.MultiHandler;

/**
 * Method calls as JSON objects {"method", "args"}; a result is the array [result], an error
 * [code, message, details] with the stack trace as a fourth item when there is one.
 */
public class JsonCallCodec implements g8.MethodCodec {
    /**
     * The codec has no fields, so one shared instance serves every caller.
     */
    public static final JsonCallCodec INSTANCE = new JsonCallCodec();

    /**
     * Turns the JSONObject.NULL sentinel, or an absent value, into Java null and passes every
     * other value through unchanged.
     */
    private static Object unwrap(final Object value) {
        return JSONObject.NULL.equals(value) ? null : value;
    }

    @Override
    public ByteBuffer encodeMethodCall(final String method, final Object arguments) {
        try {
            final JSONObject call = new JSONObject();
            call.put("method", method);
            // wrap converts maps, collections and arrays into JSON values and turns a null
            // argument into JSONObject.NULL.
            call.put("args", JSONObject.wrap(arguments));
            return JsonMessageCoder.INSTANCE.encodeMessage(call);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public MultiHandler decodeMethodCall(final ByteBuffer methodCall) {
        try {
            final Object json = JsonMessageCoder.INSTANCE.decodeMessage(methodCall);
            // A top-level value that is not an object falls through to the invalid-call exception
            // below.
            if (json instanceof JSONObject) {
                final JSONObject call = (JSONObject) json;
                // A missing method key makes getString throw, which is reported as invalid JSON.
                // Missing args and JSON null args both become null.
                return new MultiHandler(5, unwrap(call.opt("args")), call.getString("method"));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
        throw new IllegalArgumentException("Invalid method call: " + methodCall);
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(final Object result) {
        // A result of 42 encodes as [42], and a null result encodes as [null].
        return JsonMessageCoder.INSTANCE.encodeMessage(new JSONArray().put(JSONObject.wrap(result)));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(final String code, final String message, final Object details) {
        return JsonMessageCoder.INSTANCE.encodeMessage(new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }

    @Override
    public ByteBuffer encodeErrorEnvelopeWithStacktrace(final String message, final String stackTrace) {
        // The code is fixed to "error" and the details to null, giving four items with the stack
        // trace last.
        return JsonMessageCoder.INSTANCE.encodeMessage(new JSONArray().put("error").put(JSONObject.wrap(message)).put(JSONObject.NULL).put(JSONObject.wrap(stackTrace)));
    }

    @Override
    public void decodeEnvelope(final ByteBuffer envelope, final f8.MethodCallResult result) {
        // A missing envelope is reported as not implemented rather than as an error.
        if (envelope == null) {
            result.notImplemented();
            return;
        }
        final Object json = JsonMessageCoder.INSTANCE.decodeMessage(envelope);
        if (json instanceof JSONArray) {
            final JSONArray array = (JSONArray) json;
            // Exactly one item counts as a success, so [5] yields 5. Because this check runs
            // first, a one-item array is never read as an error.
            if (array.length() == 1) {
                result.success(unwrap(array.opt(0)));
                return;
            }
            final Object code = array.opt(0);
            final Object message = unwrap(array.opt(1));
            // An error needs three or more items, a String code, and a message that is a String or
            // null. For example, ["E", null, {}] gives error E with a null message, and a
            // four-item envelope with a stack trace also decodes this way, dropping the trace.
            if (array.length() >= 3 && code instanceof String && (message == null || message instanceof String)) {
                result.error((String) code, (String) message, unwrap(array.opt(2)));
                return;
            }
        }
        // Any other shape throws, including a non-array, an empty array, a two-item array, or a
        // code that is not a String.
        throw new IllegalArgumentException("Invalid envelope: " + json);
    }
}
