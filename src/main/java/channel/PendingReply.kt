package channel

import java.nio.ByteBuffer
import x7.g_2

/** An answer waiting to be handed to its sender's callback. */
class PendingReply(@JvmField val callback: g_2, @JvmField val message: ByteBuffer?) {
    fun flush() {
        callback.a(message)
    }
}
