package bluetooth

/** Bluetooth availability as the Dart side numbers it. */
enum class AvailabilityState(val raw: Int) {
    Unknown(0),
    Resetting(1),
    PoweredOff(4),
    PoweredOn(5)
}
