/*
 * Reads the set of bonded Bluetooth devices from the system adapter, either unfiltered or narrowed
 * by a predicate on each device's name.
 */
package bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context

object BluetoothDevices {

    fun getBondedDevices2(bluetoothManager: BluetoothManager): MutableSet<BluetoothDevice> {
        return bluetoothManager.adapter.bondedDevices
    }

    fun getFilteredBondedDevices(
        bluetoothManager: BluetoothManager,
        filter: (String) -> Boolean
    ): Set<BluetoothDevice> {

        // Pairs each device with its name so the caller's filter sees only the name, then keeps
        // the matching devices and collapses them into a set.
        return getBondedDevices2(bluetoothManager)
            .map { it to it.name }
            .filter { (_, name) ->
                filter(name)
            }.map { it.first }
            .toSet()
    }

    fun getBondedDevicesFromContext(
        context: Context
    ): Set<BluetoothDevice> {

        // Looks up the manager from the context itself instead of taking one from the caller.
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        return bluetoothManager.adapter.bondedDevices
    }
}
