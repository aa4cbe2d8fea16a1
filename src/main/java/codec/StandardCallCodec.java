/*
 * Encodes values, method calls and result envelopes in a compact little-endian binary form, and
 * decodes them back. writeValue and readValue are mirrored recursions, and every public method is
 * built from them. Lists and maps nest further values after their size. Encoders collect bytes in
 * an Output stream and return a little-endian view of them. Decoders set little-endian order on
 * the given buffer, read from its position, and refuse input with bytes left over once the
 * expected values are read.
 */
package codec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.shared.MultiHandler;

/**
 * The standard binary codec, for single messages and for method calls and their envelopes. Each
 * value is a type byte and its data, little-endian; sizes take 1 byte below 254, else 254 and 2
 * bytes, or 255 and 4 bytes; doubles are aligned to 8 bytes.
 */
public class StandardCallCodec implements g8.MessageCodec, g8.MethodCodec {
    public static final StandardCallCodec INSTANCE = new StandardCallCodec();

    private static final class Output extends ByteArrayOutputStream {
        ByteBuffer buffer() {
            // The buffer wraps the stream's internal array without copying, from 0 to count. slice
            // makes the first byte position 0, and order sets little-endian for readers of the
            // result.
            return ByteBuffer.wrap(buf, 0, count).slice().order(ByteOrder.LITTLE_ENDIAN);
        }
    }

    @Override
    public ByteBuffer encodeMessage(final Object message) {
        if (message == null) {
            return null;
        }
        final Output stream = new Output();
        writeValue(stream, message);
        return stream.buffer();
    }

    @Override
    public Object decodeMessage(final ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Every multi-byte read below depends on little-endian order. This call also changes the
        // order of the caller's buffer.
        message.order(ByteOrder.LITTLE_ENDIAN);
        final Object value = readValue(message);
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    @Override
    public ByteBuffer encodeMethodCall(final String method, final Object arguments) {
        // A call is the method name as a string value followed directly by the arguments value,
        // with no header or count. decodeMethodCall reads them back in the same order.
        final Output stream = new Output();
        writeValue(stream, method);
        writeValue(stream, arguments);
        return stream.buffer();
    }

    @Override
    public MultiHandler decodeMethodCall(final ByteBuffer methodCall) {
        methodCall.order(ByteOrder.LITTLE_ENDIAN);
        final Object method = readValue(methodCall);
        final Object arguments = readValue(methodCall);
        // Both values are read before the check, so a non-string method and trailing bytes end in
        // the same exception. For example, the bytes 7, 3, 'a', 'b', 'c', 0 decode to method abc
        // with null arguments.
        if (method instanceof String && !methodCall.hasRemaining()) {
            return new MultiHandler(5, arguments, method);
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(final Object result) {
        final Output stream = new Output();
        // Flag byte 0 marks success and the error encoders write 1. decodeEnvelope branches on
        // this first byte before reading any value.
        stream.write(0);
        writeValue(stream, result);
        return stream.buffer();
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(final String code, final String message, final Object details) {
        final Output stream = new Output();
        stream.write(1);
        writeValue(stream, code);
        writeValue(stream, message);
        writeValue(stream, details);
        return stream.buffer();
    }

    @Override
    public ByteBuffer encodeErrorEnvelopeWithStacktrace(final String message, final String stackTrace) {
        final Output stream = new Output();
        stream.write(1);
        writeValue(stream, "error");
        writeValue(stream, message);
        // The explicit null fills the details slot, so the stack trace lands fourth, where
        // decodeEnvelope reads and discards it.
        writeValue(stream, null);
        writeValue(stream, stackTrace);
        return stream.buffer();
    }

    @Override
    public void decodeEnvelope(final ByteBuffer envelope, final f8.MethodCallResult result) {
        // A null envelope is reported through notImplemented, not as success or error.
        if (envelope == null) {
            result.notImplemented();
            return;
        }
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        final byte flag = envelope.get();
        if (flag == 0) {
            final Object value = readValue(envelope);
            if (!envelope.hasRemaining()) {
                result.success(value);
                return;
            }
        } else if (flag == 1) {
            final Object code = readValue(envelope);
            final Object message = readValue(envelope);
            final Object details = readValue(envelope);
            // An error may carry a stack trace after the details.
            if (envelope.hasRemaining()) {
                readValue(envelope);
            }
            // The error is delivered only when code is a string, message is a string or null, and
            // nothing follows. Any other flag or shape falls through to the corrupted exception.
            if (code instanceof String && (message == null || message instanceof String) && !envelope.hasRemaining()) {
                result.error((String) code, (String) message, details);
                return;
            }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }

    /**
     * Worked sizes: 10 is the single byte 10. 300 (0x012C) is 254, then 44, then 1, low byte
     * first. 70000 is 255 followed by four little-endian bytes. stream.write keeps only the low 8
     * bits of its int argument.
     */
    private static void writeSize(final ByteArrayOutputStream stream, final int size) {
        if (size < 254) {
            stream.write(size);
        } else if (size <= 0xffff) {
            stream.write(254);
            stream.write(size);
            stream.write(size >>> 8);
        } else {
            stream.write(255);
            writeLong(stream, size, 4);
        }
    }

    private static void writeLong(final ByteArrayOutputStream stream, final long value, final int bytes) {
        for (int i = 0; i < bytes; i++) {
            stream.write((int) (value >>> (8 * i)));
        }
    }

    /**
     * Pads with zero bytes until the stream length is a multiple of 8. The count starts at this
     * stream's first byte, so alignment is relative to the encoded message, not to any outer
     * buffer.
     */
    private static void align(final ByteArrayOutputStream stream) {
        while (stream.size() % 8 != 0) {
            stream.write(0);
        }
    }

    private static void writeBytes(final ByteArrayOutputStream stream, final byte[] bytes) {
        writeSize(stream, bytes.length);
        stream.write(bytes, 0, bytes.length);
    }

    private static void writeValue(final ByteArrayOutputStream stream, final Object value) {
        // value.equals(null) lets an object that declares itself equal to null, such as org.json's
        // JSONObject.NULL, encode as null.
        if (value == null || value.equals(null)) {
            stream.write(0);
        } else if (value instanceof Boolean) {
            stream.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            stream.write(3);
            writeLong(stream, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            stream.write(4);
            writeLong(stream, (Long) value, 8);
        } else if (value instanceof Float || value instanceof Double) {
            stream.write(6);
            // The type byte is written before padding. A double alone is therefore 6, seven zero
            // bytes, then eight data bytes, 16 in total. A Float is widened to double.
            align(stream);
            writeLong(stream, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof CharSequence) {
            stream.write(7);
            // The size is a count of UTF-8 bytes, not characters, so the string é has size 2.
            writeBytes(stream, value.toString().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            stream.write(8);
            writeBytes(stream, (byte[]) value);
        } else if (value instanceof List) {
            stream.write(12);
            final List<?> list = (List<?>) value;
            writeSize(stream, list.size());
            for (final Object item : list) {
                writeValue(stream, item);
            }
        } else if (value instanceof Map) {
            stream.write(13);
            final Map<?, ?> map = (Map<?, ?>) value;
            writeSize(stream, map.size());
            for (final Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(stream, entry.getKey());
                writeValue(stream, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    private static int readSize(final ByteBuffer buffer) {
        // Masking makes the byte unsigned, so the markers 254 and 255 are not read as -2 and -1.
        final int size = buffer.get() & 0xff;
        if (size < 254) {
            return size;
        }
        return size == 254 ? buffer.getChar() : buffer.getInt();
    }

    private static void align(final ByteBuffer buffer) {
        // Moves forward to the next multiple of 8 counted from position 0, matching the writer's
        // padding. From position 1 it moves to 8.
        final int rest = buffer.position() % 8;
        if (rest != 0) {
            buffer.position(buffer.position() + 8 - rest);
        }
    }

    private static byte[] readBytes(final ByteBuffer buffer) {
        final byte[] bytes = new byte[readSize(buffer)];
        buffer.get(bytes);
        return bytes;
    }

    /**
     * Unlike the other helpers, this method is public. It reads one value at the buffer's
     * position, advances past it, and recurses for list and map elements. An empty buffer or a
     * type byte with no case, such as 5, is refused as corrupted.
     */
    public Object readValue(final ByteBuffer buffer) {
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        switch (buffer.get()) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return buffer.getInt();
            case 4:
                return buffer.getLong();
            case 6:
                align(buffer);
                return buffer.getDouble();
            case 7:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case 8:
                return readBytes(buffer);
            case 12: {
                final int size = readSize(buffer);
                final ArrayList<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case 13: {
                final int size = readSize(buffer);
                final HashMap<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    // The key is read before the value because Java evaluates put's arguments left
                    // to right. A repeated key keeps its last value.
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }
}
