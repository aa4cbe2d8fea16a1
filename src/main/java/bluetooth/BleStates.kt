package bluetooth

import android.bluetooth.BluetoothAdapter

object BleStates {
    /** The raw [AvailabilityState] of a [BluetoothAdapter] state; states in transition are Resetting. */
    @JvmStatic
    fun toAvailability(state: Int): Int = when (state) {
        BluetoothAdapter.STATE_ON -> AvailabilityState.PoweredOn.raw
        BluetoothAdapter.STATE_OFF -> AvailabilityState.PoweredOff.raw
        BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_TURNING_OFF -> AvailabilityState.Resetting.raw
        else -> AvailabilityState.Unknown.raw
    }
}
