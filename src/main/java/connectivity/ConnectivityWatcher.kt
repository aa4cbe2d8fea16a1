package connectivity

import channel.EventEmitter
import network.NetworkTypes

/** Reports the network types of [source]'s active network on [events] whenever the network changes. */
class ConnectivityWatcher(@JvmField val source: NetworkTypes, @JvmField val events: EventEmitter)
