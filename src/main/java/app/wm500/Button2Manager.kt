/*
 * Keeps one WearableButtonHandler per Bluetooth address and routes each Button2's connect and
 * disconnect to it. findDeviceByName builds a Button2 from a bonded device with that name. The
 * shared instance must be initialized before getInstance will return it.
 */
package app.wm500

import android.content.Context
import android.os.Handler
import app.buttons.BaseButtonManager
import bluetooth.HandlerWrapper
import wearable.buttons.ButtonListener as WearableButtonListener
import wearable.buttons.ble.WearableButtonHandler
import java.util.Hashtable

/** Singleton keeping one WearableButtonHandler per WM500 address. */
class Button2Manager : BaseButtonManager() {
    private val handlers = Hashtable<String, WearableButtonHandler>()

    fun bindButtonListener(button: Button2, listener: WearableButtonListener) {
        val device = adapter.getRemoteDevice(button.address)
        // getOrPut reuses the handler for the address on later binds. A new handler needs the base
        // manager's context, and !! throws if that reference yields null.
        handlers.getOrPut(button.address) { WearableButtonHandler(contextRef.get()!!) }.bindButton(button, listener, device)
    }

    fun disconnect(button: Button2) {
        // An address that was never bound has no handler, so nothing happens.
        handlers[button.address]?.disconnect()?.enqueue()
    }

    fun findDeviceByName(name: String): Button2? =
        adapter.bondedDevices.firstOrNull { it.name == name }?.let { Button2(this, it.address, name) }

    companion object {
        private val instance = Button2Manager()

        fun getInstance(): Button2Manager {
            synchronized(instance.initializeLock) {
                check(instance.initialized) { "Not initialized" }
                return instance
            }
        }

        fun initialize(context: Context, handler: Handler): Button2Manager {
            instance.initialize(context, HandlerWrapper(handler))
            return instance
        }
    }
}
