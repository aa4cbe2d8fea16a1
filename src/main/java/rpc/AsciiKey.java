/*
 * Header key whose name is lower-cased and checked against KeyRules, then stored as ASCII bytes
 * that HeaderBlock compares.
 */
package rpc;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Header key: the lower-cased name and the codec of its values.
 */
public class AsciiKey {

    public final byte[] nameBytes;
    public final AsciiCodec codec;

    public AsciiKey(String name, AsciiCodec codec) {
        // Lower-casing first lets a name such as Content-Type pass; ROOT avoids locale-specific
        // case rules. Any other character, such as a space, throws.
        String lower = name.toLowerCase(Locale.ROOT);
        for (char ch : lower.toCharArray()) {
            if (!KeyRules.ALLOWED_CHARS.get(ch)) {
                throw new IllegalArgumentException("Invalid character '" + ch + "' in key name '" + name + "'");
            }
        }
        this.nameBytes = lower.getBytes(StandardCharsets.US_ASCII);
        this.codec = codec;
    }
}
