package g8;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Handles the raw bytes that arrive on one channel. */
public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, x7.BinaryReply reply) throws IOException;
}
