package bluetooth

import android.bluetooth.BluetoothManager

/** The Bluetooth LE plugin: the system's Bluetooth and, while attached to Dart, its callback channel. */
class BleHost(@JvmField val bluetoothManager: BluetoothManager) {
    @JvmField
    var callbackChannel: BleCallbackChannel? = null
}
