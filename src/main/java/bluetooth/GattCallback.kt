/*
 * Handles the GATT link to one device: once connected it starts service discovery, then reports
 * the discovered service UUIDs, or null on any failure, through ScanManager.completeDiscovery with
 * the shared connectionRef and callbacks. Successful discoveries are also cached in deviceRegistry
 * by device address. After a result is reported, the link is dropped unless GattRegistry still
 * holds a connection for that address.
 */
package bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothProfile

class GattCallback(
    val device: BluetoothDevice,
    val connectionRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val callbacks: GattCallbacks,
    val deviceRegistry: ScanManager
) : BluetoothGattCallback() {

    override fun onConnectionStateChange(
        gatt: BluetoothGatt?,
        status: Int,
        newState: Int
    ) {
        // Only a successful connect goes on to discovery, and its result then arrives in
        // onServicesDiscovered.
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            if (gatt == null || !gatt.discoverServices()) {
                ScanManager.completeDiscovery(connectionRef, callbacks, null)
                // Connections still held in the registry stay open
                if (GattRegistry.connections[device.address] != null) {
                    return
                }
                gatt?.disconnect()
            }
            return
        }
        // Any other status or state, such as a disconnect, reports null without calling
        // disconnect.
        ScanManager.completeDiscovery(connectionRef, callbacks, null)
    }

    override fun onServicesDiscovered(
        gatt: BluetoothGatt?,
        status: Int
    ) {
        // A failed discovery reports no services, like the failures in onConnectionStateChange.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            val services = gatt?.services?.map { it.uuid.toString() }
            if (services != null) {
                deviceRegistry.cacheServices(device.address, services)
            }
            ScanManager.completeDiscovery(connectionRef, callbacks, services)
        } else {
            ScanManager.completeDiscovery(connectionRef, callbacks, null)
        }
        // Connections still held in the registry stay open
        if (GattRegistry.connections[device.address] != null) {
            return
        }
        gatt?.disconnect()
    }

}
