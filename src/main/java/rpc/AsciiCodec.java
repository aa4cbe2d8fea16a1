package rpc;

import java.nio.charset.StandardCharsets;

/**
 * Reads a header value as an ASCII string.
 */
public class AsciiCodec {

    public Object parse(byte[] value) {
        return new String(value, StandardCharsets.US_ASCII);
    }
}
