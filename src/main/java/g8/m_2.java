package g8;

import java.nio.ByteBuffer;

/** Message codec: a encodes a value, b decodes one; null stands for the empty message. */
public interface m_2 {
    ByteBuffer a(Object message);

    Object b(ByteBuffer message);
}
