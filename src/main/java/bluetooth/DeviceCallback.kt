package bluetooth

import device.ButtonSource

/**
 * onConnectionChanged is the only required override; every other callback defaults to doing
 * nothing.
 */
abstract class DeviceCallback {
    open fun onDeviceFound(device: ButtonSource) {
    }

    open fun onDeviceLost(device: ButtonSource) {
    }

    abstract fun onConnectionChanged(deviceSource: ButtonSource, connected: Boolean)

    /**
     * deviceSource may be null here, unlike in the other callbacks.
     */
    open fun onBondStateChanged(deviceSource: ButtonSource?, state: Int, lastState: Int) {

    }

    open fun onDeviceBonded(device: ButtonSource) {
    }

    open fun onDeviceUnbonded(device: ButtonSource) {
    }

}
