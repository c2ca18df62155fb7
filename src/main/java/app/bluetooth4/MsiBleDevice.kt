/*
 * Represents one BLE button device by its address and fans its events out to registered
 * ButtonListener objects. connect hands the private eventListener to the manager, so monitoring
 * callbacks arrive there. They update connectionState and are then forwarded to each listener in
 * the list. Adds and removes are handed to manager.post as tasks rather than changing the list
 * directly.
 */
package app.bluetooth4

import app.bluetooth2.DeviceType
import app.buttons.ButtonSource
import app.util.ListenerList

class MsiBleDevice(private val manager: BluetoothButtonManager, val bdAddress: String) : ButtonSource() {

    override fun getType(): DeviceType {
        return DeviceType.MSI_BLE
    }

    private fun setConnectionState(newState: Int) {
        connectionState = newState
    }

    private fun addListenerTask(listener: ButtonListener) {
        listeners.add(listener)
    }

    fun addListener(listener: ButtonListener) {
        manager.post({ addListenerTask(listener) })
    }

    fun connect() {
        manager.bindButtonListener(this, eventListener)
    }

    /**
     * Holds whatever eventListener last set: 2 after a connect, 0 after a disconnect or state
     * change, and 0 before any event.
     */
    override fun getState(): Int = connectionState

    override fun getPriority(): Int = 0

    /**
     * The cast throws ClassCastException if the object passed is not a ButtonListener.
     */
    override fun unregisterListener(listener: Any) {
        removeListener(listener as ButtonListener)
    }

    override fun setPriority(priority: Int) {
    }

    private fun removeListenerTask(listener: ButtonListener) {
        listeners.remove(listener)
    }
    fun removeListener(listener: ButtonListener) {
        manager.post({ removeListenerTask(listener) })
    }

    /**
     * onConnected sets state 2, while onDisconnected and onStateChanged both set 0. Button events
     * leave the state untouched, and every callback forwards its arguments unchanged.
     */
    private val eventListener: ButtonListener = object : ButtonListener {
        override fun onButtonEvent(device: MsiBleDevice, pressed: Boolean, actualButton: ButtonType) {
            for (listener in listeners) {
                listener.onButtonEvent(device, pressed, actualButton)
            }
        }

        override fun onConnected(device: MsiBleDevice?) {
            setConnectionState(2)
            for (listener in listeners) {
                listener.onConnected(device)
            }
        }

        override fun onDisconnected(device: MsiBleDevice?) {
            setConnectionState(0)
            for (listener in listeners) {
                listener.onDisconnected(device)
            }
        }

        override fun onStateChanged(device: MsiBleDevice?, action: Int, state: Int) {
            setConnectionState(0)
            for (listener in listeners) {
                listener.onStateChanged(device, action, state)
            }
        }
    }


    private var connectionState: Int = 0
    private val listeners = ListenerList<ButtonListener>()
}
