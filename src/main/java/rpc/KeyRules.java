package rpc;

import java.util.BitSet;

public final class KeyRules {

    // Characters allowed in a header name: lower-case letters, digits, '-', '_' and '.'.
    public static final BitSet ALLOWED_CHARS = new BitSet(127);

    static {
        ALLOWED_CHARS.set('-');
        ALLOWED_CHARS.set('_');
        ALLOWED_CHARS.set('.');
        ALLOWED_CHARS.set('0', '9' + 1);
        ALLOWED_CHARS.set('a', 'z' + 1);
    }
}
