package com.google.protobuf;

/**
 * Immutable byte string.
 */
public final class ByteString {

    public static final ByteString EMPTY = new ByteString(new byte[0]);

    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }
}
