package bluetooth

/** Manufacturer specific data of an advertisement, by company id. */
class ManufacturerData(val manufacturerId: Int, val data: ByteArray)
