package rpc;

import java.util.Arrays;

/**
 * Headers as received: names and values alternate in namesAndValues.
 */
public class HeaderBlock {

    public static final AsciiCodec ASCII_CODEC = new AsciiCodec();

    public final byte[][] namesAndValues;
    public final int count;

    public HeaderBlock(byte[]... namesAndValues) {
        this.namesAndValues = namesAndValues;
        this.count = namesAndValues.length / 2;
    }

    public byte[] nameAt(int i) {
        return namesAndValues[i * 2];
    }

    // The last value received under the key wins.
    public Object get(AsciiKey key) {
        for (int i = count - 1; i >= 0; i--) {
            if (Arrays.equals(key.nameBytes, nameAt(i))) {
                return key.codec.parse(namesAndValues[i * 2 + 1]);
            }
        }
        return null;
    }
}
