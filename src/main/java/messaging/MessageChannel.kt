/*
 * Passes messenger, name, codec, task queue and kind unchanged to d_2.
 */
package messaging

import a6.d_2

class MessageChannel(messenger: ChannelMessenger, name: String, codec: g8.MessageCodec, taskQueue: Any?, kind: Int) :
    d_2(messenger, name, codec, taskQueue, kind)
