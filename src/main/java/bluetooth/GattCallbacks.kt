package bluetooth

/** The requests waiting for a device's services: each gets the service UUIDs, or null on failure. */
class GattCallbacks {
    @JvmField
    val waiting = ArrayList<(List<String>?) -> Unit>()
}
