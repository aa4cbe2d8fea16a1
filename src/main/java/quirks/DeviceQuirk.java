package quirks;

/** A workaround that the device as a whole needs; the lookup of this type finds any of them. */
public class DeviceQuirk {
}
