/*
 * Callbacks for an MSI BLE button device's presses and connection changes.
 */
package app.bluetooth4

/** Events of an MSI BLE button. */
interface ButtonListener {
    /**
     * Only this callback gets a device that cannot be null.
     */
    fun onButtonEvent(device: MsiBleDevice, pressed: Boolean, actualButton: ButtonType)

    fun onConnected(device: MsiBleDevice?)

    fun onDisconnected(device: MsiBleDevice?)

    fun onStateChanged(device: MsiBleDevice?, action: Int, state: Int)
}
