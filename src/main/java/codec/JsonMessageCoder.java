/*
 * Converts message objects to and from UTF-8 JSON bytes using the org.json library. Encoding wraps
 * the value with JSONObject.wrap and writes it as text. Decoding reads exactly one JSON value.
 * Null passes through as null in both directions.
 */
package codec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Messages as UTF-8 JSON text: maps become objects, lists and arrays become arrays. */
public class JsonMessageCoder implements g8.MessageCodec {
    public static final JsonMessageCoder INSTANCE = new JsonMessageCoder();

    @Override
    public ByteBuffer encodeMessage(final Object message) {
        if (message == null) {
            return null;
        }
        final Object wrapped = JSONObject.wrap(message);
        // A wrapped String must be quoted explicitly, or the output would be its bare characters
        // instead of a JSON string. Other wrapped values print themselves as JSON.
        final String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object decodeMessage(final ByteBuffer message) {
        if (message == null) {
            return null;
        }
        final byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            final JSONTokener tokener = new JSONTokener(new String(bytes, StandardCharsets.UTF_8));
            final Object value = tokener.nextValue();
            // Text after the first value is refused instead of ignored, so input like 1 2 fails.
            if (tokener.more()) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            return value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
