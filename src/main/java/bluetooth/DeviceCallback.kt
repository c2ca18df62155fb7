/*
 * Base class for receiving device events for a ButtonSource subtype. Only onConnectionChanged must
 * be overridden; every other hook does nothing by default.
 */
package bluetooth

import app.buttons.ButtonSource

abstract class DeviceCallback<D : ButtonSource> {
    open fun onDeviceFound(device: D) {
    }

    open fun onDeviceLost(device: D) {
    }

    abstract fun onConnectionChanged(deviceSource: D, connected: Boolean)

    /**
     * The device may be null here, unlike in the other hooks.
     */
    open fun onBondStateChanged(deviceSource: D?, state: Int, lastState: Int) {

    }

    open fun onDeviceBonded(device: D) {
    }

    open fun onDeviceUnbonded(device: D) {
    }

}
