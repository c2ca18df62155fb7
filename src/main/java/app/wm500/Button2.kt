/*
 * Tracks a WM500 button's link state from the wearable callbacks and passes its presses on to app
 * listeners. connect gives eventListener to the manager, which binds it to the handler for that
 * address. onButtonConnected then sets state 3, and a disconnect or error resets it to 0. Listener
 * add and remove are posted through the manager.
 */
package app.wm500

import app.bluetooth2.DeviceType
import app.buttons.ButtonSource
import app.util.ListenerList

/** A WM500 BLE button; its GATT link is a WearableButtonHandler held by the manager. */
class Button2(private val manager: Button2Manager, bdAddress: String, bdName: String) : ButtonSource() {
    private val listeners = ListenerList<ButtonListener>()
    private var state = 0

    init {
        address = bdAddress
        name = bdName
    }

    private val eventListener = object : wearable.buttons.ButtonListener {
        override fun onButtonStateChanged(button: Button2, pressed: Boolean, buttonId: ButtonId) {
            for (listener in listeners) listener.onButton(button, pressed, buttonId)
        }

        override fun onButtonConnected(button: Button2?) {
            state = 3
        }

        override fun onButtonDisconnected(button: Button2?) {
            state = 0
        }

        override fun onButtonError(button: Button2?, errorCode: Int, detail: Int) {
            // An error is treated the same as a disconnect.
            state = 0
        }
    }

    override fun getState() = state

    override fun getType() = DeviceType.WM500

    override fun unregisterListener(listener: Any) {
        // Throws ClassCastException for anything but a ButtonListener.
        removeListener(listener as ButtonListener)
    }

    fun addListener(listener: ButtonListener) {
        manager.post { listeners.add(listener) }
    }

    fun removeListener(listener: ButtonListener) {
        manager.post { listeners.remove(listener) }
    }

    fun connect() {
        manager.bindButtonListener(this, eventListener)
    }

    fun disconnect() {
        manager.disconnect(this)
        // Reset at once, without waiting for onButtonDisconnected.
        state = 0
    }
}
