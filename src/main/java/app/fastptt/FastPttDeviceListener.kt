package app.fastptt

/** Button events of a FastPTT device; empty unless overridden. */
abstract class FastPttDeviceListener {
    open fun onButton(device: FastPttDevice, isDown: Boolean, actualButton: FastPttButton) {}
}
