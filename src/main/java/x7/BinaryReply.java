package x7;

import java.nio.ByteBuffer;

/** Receives the encoded answer to a binary message; null is the empty answer. */
public interface BinaryReply {
    void reply(ByteBuffer reply);
}
