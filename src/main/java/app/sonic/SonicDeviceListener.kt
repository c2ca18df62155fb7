/*
 * Callbacks for a SonicDevice; each hook is a no-op by default, so subclasses override only what
 * they need.
 */
package app.sonic

abstract class SonicDeviceListener {

	open fun onButton(device: SonicDevice, pressed: Boolean, actualButton: SonicButton) {}

	open fun onConnecting(device: SonicDevice) {}
	open fun onDisconnected(device: SonicDevice) {}
	open fun onConnected(device: SonicDevice) {}

	open fun onDetached(device: SonicDevice) {}
}
