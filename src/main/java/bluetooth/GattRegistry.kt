package bluetooth

import android.bluetooth.BluetoothGatt
import java.util.concurrent.ConcurrentHashMap

/** The GATT connections the app holds open, by device address. */
object GattRegistry {
    @JvmField
    val connections = ConcurrentHashMap<String, BluetoothGatt>()
}
