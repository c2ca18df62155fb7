/*
 * A ButtonListener with empty callbacks, so a subclass overrides only the events it uses.
 */
package app.bluetooth4

/** A ButtonListener whose callbacks do nothing unless overridden. */
abstract class MsiBleDeviceListener : ButtonListener {
    override fun onButtonEvent(device: MsiBleDevice, pressed: Boolean, actualButton: ButtonType) {}

    override fun onConnected(device: MsiBleDevice?) {}

    override fun onDisconnected(device: MsiBleDevice?) {}

    override fun onStateChanged(device: MsiBleDevice?, action: Int, state: Int) {}
}
