package g8;

import java.nio.ByteBuffer;

/** Message codec: a encodes a value, b decodes one; null stands for the empty message. */
public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
