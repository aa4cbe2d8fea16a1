package bluetooth

import callbacks.ReplyCallback
import channel.Codec
import messaging.ChannelMessenger
import messaging.MessageChannel

/** The Dart side's Bluetooth LE callbacks, on channels named with [messageChannelSuffix] when it is set. */
class BleCallbackChannel(@JvmField val binaryMessenger: ChannelMessenger, @JvmField val messageChannelSuffix: String) {

    /** Calls the Dart callback [method] with [arguments]; its answer is only checked for failure. */
    fun send(method: String, arguments: List<Any?>) {
        val channelName = "dev.flutter.pigeon.universal_ble.UniversalBleCallbackChannel.$method" +
            (if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else "")
        MessageChannel(binaryMessenger, channelName, codec.value, null, 7)
            .send(arguments, ChannelReply(channelName, 1, ReplyCallback(3)))
    }

    companion object {
        @JvmField
        val codec: Lazy<Codec> = lazy { Codec() }
    }
}
