package g8;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Handles the raw bytes that arrive on one channel. */
public interface d_2 {
    void m(ByteBuffer message, x7.g_2 reply) throws IOException;
}
