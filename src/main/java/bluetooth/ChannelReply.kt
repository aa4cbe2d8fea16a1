package bluetooth

/**
 * Dart's answer to a notification sent on [channelName] (kind 1: one that returns nothing): an
 * empty list is success, [code, message, details] an error, and no answer a lost connection.
 */
class ChannelReply(
    @JvmField val channelName: String,
    @JvmField val kind: Int,
    @JvmField val callback: (Result<Unit>) -> Unit
) : g8.BasicMessageReply {
    override fun reply(reply: Any?) {
        if (reply !is List<*>) {
            callback(Result.failure(IllegalStateException("Unable to establish connection on channel: '$channelName'.")))
        } else if (reply.size > 1) {
            callback(Result.failure(IllegalStateException("${reply[0]}: ${reply[1]}")))
        } else {
            callback(Result.success(Unit))
        }
    }
}
