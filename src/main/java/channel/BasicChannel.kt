/*
 * Passes messenger, name, codec, task queue and kind unchanged to its base class.
 */
package channel

import a6.d_2
import messaging.ChannelMessenger

class BasicChannel(messenger: ChannelMessenger, name: String, codec: g8.MessageCodec, taskQueue: Any?, kind: Int) :
    d_2(messenger, name, codec, taskQueue, kind)
