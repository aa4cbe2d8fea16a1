package bluetooth

/** Bluetooth availability as the Dart side numbers it. */
enum class AvailabilityState(val raw: Int) {
    Unknown(0),
    Resetting(1),
    Unsupported(2),
    Unauthorized(3),
    PoweredOff(4),
    PoweredOn(5)
}
