package channel

import codec.StandardCallCodec

/** The codec of the Bluetooth LE plugin's pigeon channels: the standard one, as all it sends are standard values. */
class Codec : StandardCallCodec()
