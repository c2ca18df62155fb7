package app.wireless

import app.bluetooth2.DeviceType
import app.buttons.ButtonSource
import app.util.ListenerList

/**
 * A paired wireless (PTT-Z) button. No radio driver for it is built in, so connect() leaves it
 * waiting (state 1) until disconnect().
 */
class WirelessButton(private val manager: WirelessButtonManager, bdAddress: String, bdName: String) : ButtonSource() {
    internal val listeners = ListenerList<WirelessButtonListener>()
    private var state = 0

    init {
        address = bdAddress
        name = bdName
    }

    override fun getState() = state

    override fun getType() = DeviceType.WIRELESS

    override fun unregisterListener(listener: Any) {
        manager.post { listeners.remove(listener) }
    }

    fun addListener(listener: WirelessButtonListener) {
        manager.post { listeners.add(listener) }
    }

    fun connect() {
        state = 1
    }

    fun disconnect() {
        state = 0
        for (listener in listeners) listener.onDeviceLost(this)
    }

    fun reconnect() {
        disconnect()
        connect()
    }
}
