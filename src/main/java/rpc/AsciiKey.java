package rpc;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Header key: the lower-cased name and the codec of its values.
 */
public class AsciiKey {

    public final String name;
    public final byte[] nameBytes;
    public final AsciiCodec codec;

    public AsciiKey(String name, AsciiCodec codec) {
        this.name = name.toLowerCase(Locale.ROOT);
        for (char ch : this.name.toCharArray()) {
            if (!KeyRules.ALLOWED_CHARS.get(ch)) {
                throw new IllegalArgumentException("Invalid character '" + ch + "' in key name '" + name + "'");
            }
        }
        this.nameBytes = this.name.getBytes(StandardCharsets.US_ASCII);
        this.codec = codec;
    }
}
