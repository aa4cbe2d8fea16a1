package g8;

import java.nio.ByteBuffer;

/** Message codec; null stands for the empty message. */
public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
