package com.google.protobuf;

/**
 * Immutable byte string.
 */
public final class n_2 {

    public static final n_2 EMPTY = new n_2(new byte[0]);

    public final byte[] bytes;

    public n_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
