package remote

/** A client connected to a remote [service]. */
class RemoteClient(@JvmField val service: Any?)
