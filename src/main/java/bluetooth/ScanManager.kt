package bluetooth

import android.bluetooth.le.ScanResult
import android.os.Handler
import android.util.Log
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/** Name prefix, service and manufacturer filters of a scan; empty lists filter nothing. */
class ScanFilterSet(val names: List<String>, val services: List<String>, val manufacturerFilters: List<ManufacturerFilter>)

/** A company id and, optionally, leading bytes it must carry under [mask] (every bit without one). */
class ManufacturerFilter(val manufacturerId: Int, val data: ByteArray?, val mask: ByteArray?)

/** The running scan's filter ([filterSet], null for none) and its service UUIDs ([serviceUuids]). */
class ScanFilters(@JvmField val filterSet: ScanFilterSet?, @JvmField val serviceUuids: List<UUID>)

object log {
    fun debug(message: String) {
        Log.d("UniversalBle", message)
    }

    fun warn(message: String) {
        Log.w("UniversalBle", message)
    }
}

/** Scans for devices for [host], posting accepted results on [handler], and remembers the services found. */
class ScanManager(@JvmField val host: BleHost, @JvmField val handler: Handler?) {
    @JvmField
    var scanFilters = ScanFilters(null, emptyList())

    @JvmField
    val servicesByAddress = ConcurrentHashMap<String, List<String>>()

    fun cacheServices(address: String, services: List<String>) {
        servicesByAddress[address] = services
    }

    /** Sends one scan result to Dart as [address, name, rssi, uuids, [[id, data]...], {uuid: data}]. */
    inner class ScanResultRunnable(
        val result: ScanResult,
        val uuids: Array<UUID>,
        val manufacturerData: List<ManufacturerData>,
        val serviceData: Map<String, ByteArray>
    ) : Runnable {
        override fun run() {
            host.callbackChannel?.send(
                "onScanResult",
                listOf(
                    result.device.address,
                    result.device.name,
                    result.rssi,
                    uuids.map { it.toString() },
                    manufacturerData.map { listOf(it.manufacturerId, it.data) },
                    serviceData
                )
            )
        }
    }

    companion object {
        /** Answers every request waiting on the discovery once and lets go of its connection. */
        @JvmStatic
        fun completeDiscovery(connectionRef: Ref.ObjectRef<Any?>, callbacks: GattCallbacks, services: List<String>?) {
            connectionRef.element = null
            val waiting = synchronized(callbacks) {
                ArrayList(callbacks.waiting).also { callbacks.waiting.clear() }
            }
            for (callback in waiting) {
                callback(services)
            }
        }
    }
}
