package app.fastptt

import app.bluetooth2.DeviceType
import app.buttons.ButtonSource
import app.util.ListenerList

/**
 * A bonded FastPTT device. No driver for its protocol is built in, so connect() leaves it waiting
 * (state 1).
 */
class FastPttDevice(private val manager: FastPttDeviceManager, bdAddress: String, bdName: String) : ButtonSource() {
    private val listeners = ListenerList<FastPttDeviceListener>()
    private var state = 0

    init {
        address = bdAddress
        name = bdName
    }

    override fun getState() = state

    override fun getType() = DeviceType.FASTPTT

    override fun unregisterListener(listener: Any) {
        manager.post { listeners.remove(listener) }
    }

    fun addListener(listener: FastPttDeviceListener) {
        manager.post { listeners.add(listener) }
    }

    fun connect() {
        state = 1
    }

    fun disconnect() {
        state = 0
    }
}
