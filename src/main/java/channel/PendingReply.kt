package channel

import java.nio.ByteBuffer
import x7.BinaryReply

/** An answer waiting to be handed to its sender's callback. */
class PendingReply(@JvmField val callback: BinaryReply, @JvmField val message: ByteBuffer?) {
    fun flush() {
        callback.reply(message)
    }
}
