/*
 * Stores one SharedPreferences entry per BLE button, keyed by address, with the priority as its
 * value. Each save is written asynchronously with apply.
 */
package app.buttons

import android.content.Context
import app.bluetooth5.BleDevice
import app.bluetooth5.BluetoothManager2

/** Keeps the known BLE button addresses and their priorities across restarts. */
class DeviceRegistry(context: Context) {
    private val prefs = context.getSharedPreferences("ble_buttons", Context.MODE_PRIVATE)

    /**
     * Any stored value that is not an Int loads as priority 0.
     */
    fun loadAll(manager: BluetoothManager2): List<BleDevice> =
        prefs.all.map { (address, priority) ->
            BleDevice(manager, address).also { it.priority = priority as? Int ?: 0 }
        }

    fun register(device: BleDevice) {
        // Registering the same address again overwrites its priority rather than adding a second
        // entry.
        updatePriority(device, device.priority)
    }

    fun unregister(device: BleDevice) {
        prefs.edit().remove(device.address).apply()
    }

    fun updatePriority(device: BleDevice, priority: Int) {
        prefs.edit().putInt(device.address, priority).apply()
    }
}
