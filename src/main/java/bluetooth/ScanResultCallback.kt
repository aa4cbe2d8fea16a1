/*
 * Turns each BLE scan result into its UUIDs, manufacturer data and service data, checks it against
 * the owner's filter set and posts accepted results to the owner's handler as a
 * ScanResultRunnable. Batch results and scan failures are only logged, with known failure codes
 * given their constant names. The filtering is a single pass inside a labelled loop, where break@l
 * accepts the result and return drops it.
 */
package bluetooth

import android.annotation.SuppressLint
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import java.util.UUID
import kotlin.experimental.and

@SuppressLint("MissingPermission")
class ScanResultCallback(
    val owner: ScanManager
) : ScanCallback() {

    /**
     * Batch results are only logged and are never filtered or posted.
     */
    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        log.debug("onBatchScanResults: $results")
    }

    override fun onScanFailed(errorCode: Int) {
        // Unknown codes are logged by number, so code 99 logs "ErrorCode: 99".
        val errorName = when (errorCode) {
            ScanCallback.SCAN_FAILED_ALREADY_STARTED -> "SCAN_FAILED_ALREADY_STARTED"
            ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED"
            ScanCallback.SCAN_FAILED_INTERNAL_ERROR -> "SCAN_FAILED_INTERNAL_ERROR"
            ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED -> "SCAN_FAILED_FEATURE_UNSUPPORTED"
            ScanCallback.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> "SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES"
            ScanCallback.SCAN_FAILED_SCANNING_TOO_FREQUENTLY -> "SCAN_FAILED_SCANNING_TOO_FREQUENTLY"
            else -> "ErrorCode: $errorCode"
        }

        log.warn("OnScanFailed: $errorName")

    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        // Collect the device's UUIDs and the advertised service UUIDs
        var uuids = arrayOf<UUID>()
        // The device's own UUIDs come first, and a null array adds none.
        for (uuid in result.device.uuids ?: emptyArray()) {
            uuids += uuid.uuid
        }
        result.scanRecord?.let { scanRecord ->
            val serviceUuids = scanRecord.serviceUuids ?: return@let
            // Advertised UUIDs are added only when not already present, so a UUID found in both
            // places appears once.
            for (uuid in serviceUuids) {
                if (!uuids.contains(uuid.uuid)) {
                    uuids += uuid.uuid
                }
            }
        }

        val name = result.device.name

        // Each entry of the sparse array becomes one ManufacturerData keyed by manufacturer id;
        // with no scan record or no manufacturer data the list is empty.
        val manufacturerData = result.scanRecord?.manufacturerSpecificData?.let { data ->
            (0 until data.size()).map {
                ManufacturerData(data.keyAt(it), data.valueAt(it)!!)
            }
        } ?: emptyList()

        // Service data keys become UUID strings, and the map is empty when the record has no
        // service data.
        val serviceData = result.scanRecord?.serviceData?.let { data ->
            data.mapKeys { it.key.uuid.toString() }
        } ?: emptyMap()


        // -------------
        // SCAN FILTERS
        // -------------
        val scanFilters = owner.scanFilters
        val filterSet = scanFilters.filterSet
        // filterSet never changes inside the body, so the loop runs at most once and only lets
        // break@l jump to the post. With no filter set, or one with no name, service or
        // manufacturer filters, the result is posted unfiltered.
        l@ while (filterSet != null) {
            val manufacturerFilters = filterSet.manufacturerFilters
            val nameFilters = filterSet.names
            val hasNameFilter = nameFilters.isNotEmpty()
            val hasServiceFilter = filterSet.services.isNotEmpty()
            val hasFilterData = manufacturerFilters.isNotEmpty()
            if (hasNameFilter || hasServiceFilter || hasFilterData) {
                if (hasNameFilter) {
                    if (nameFilters.isEmpty()) {
                        break@l
                    }
                    // Names match by prefix, so "Sensor-01" passes the filter "Sensor". A null or
                    // empty name never matches and falls through to the later filters.
                    if (name != null && name.isNotEmpty()) {
                        for (nameFilter in nameFilters) {
                            if (name.startsWith(nameFilter)) {
                                break@l
                            }
                        }
                    }
                }
                if (hasServiceFilter) {
                    // Services are checked against scanFilters.serviceUuids; when it is empty the
                    // result is accepted.
                    if (scanFilters.serviceUuids.isEmpty()) {
                        break@l
                    }
                    if (uuids.isNotEmpty()) {
                        for (serviceFilter in scanFilters.serviceUuids) {
                            if (uuids.contains(serviceFilter)) {
                                break@l
                            }
                        }
                    }
                }
                // Reaching here means no name or service filter accepted the result, so without
                // manufacturer filters it is dropped.
                if (!hasFilterData) {
                    return
                }
                if (manufacturerFilters.isNotEmpty()) {
                    // Manufacturer filters exist but the device advertised none, so nothing can
                    // match.
                    if (manufacturerData.isEmpty())
                        return
                    for (manufacturer in manufacturerData) {
                        for (filterDatum in manufacturerFilters) {
                            // Every device entry is tried against every filter, and only entries
                            // with the same manufacturer id are compared.
                            if (manufacturer.manufacturerId != filterDatum.manufacturerId) {
                                continue
                            }
                            val deviceBytes = manufacturer.data
                            // A filter without data accepts any device whose manufacturer id
                            // matches.
                            val filterBytes = filterDatum.data ?: break@l
                            // The filter bytes are compared with the start of the device data, so
                            // a filter longer than that data cannot match.
                            if (filterBytes.size > deviceBytes.size) {
                                continue
                            }
                            // Without a mask every bit of the filter data must match.
                            val mask = filterDatum.mask ?: ByteArray(filterBytes.size) { 0xff.toByte() }
                            // The mask has to be as long as the filter data
                            if (filterBytes.size != mask.size) {
                                continue
                            }
                            var acceptableManufacturer = true
                            // Filter bytes 12 34 with mask FF 00 match device data 12 99 56, since
                            // the second byte is masked out and the third lies past the filter.
                            for (i in filterBytes.indices) {
                                if ((filterBytes[i] and mask[i]) != (deviceBytes[i] and mask[i])) {
                                    acceptableManufacturer = false
                                    break
                                }
                            }
                            if (acceptableManufacturer) {
                                break@l
                            }
                        }
                    }
                    // No manufacturer entry matched any filter, so the result is dropped.
                    return
                }
            }
            break
        }
        // When the handler is null the accepted result is not posted.
        owner.handler?.post(owner.ScanResultRunnable(
            result = result,
            uuids = uuids,
            manufacturerData = manufacturerData,
            serviceData = serviceData
        ))
    }
}
