package channel

import messaging.ChannelMessenger

/** Sends each event on its event channel, encoded as a success envelope. */
open class EventEmitter(@JvmField val messenger: ChannelMessenger, @JvmField val name: String, @JvmField val codec: g8.MethodCodec) {
    fun emit(event: Any?) {
        messenger.send(name, codec.encodeSuccessEnvelope(event), null)
    }
}
