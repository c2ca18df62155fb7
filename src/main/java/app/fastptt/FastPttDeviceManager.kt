/*
 * Looks up FastPTT devices by name and wraps bonded Bluetooth devices as button sources kept in
 * the base class's source list. The one instance is reached through the companion: initialize
 * hands it a context and a HandlerWrapper around the handler. getInstance throws
 * IllegalStateException ("Not initialized") while the base class's initialized flag is false.
 */
package app.fastptt

import android.content.Context
import android.os.Handler
import app.buttons.BaseButtonManager
import bluetooth.HandlerWrapper

/** Singleton wrapping bonded FastPTT devices, one per name. */
class FastPttDeviceManager : BaseButtonManager() {
    /**
     * A wrapper already in getSources() wins; otherwise a new one is made from the bonded device
     * and added, so later lookups reuse it. Returns null when neither holds that name.
     */
    override fun getDevice(name: String): FastPttDevice? =
        getSources().firstOrNull { it.name == name } as FastPttDevice?
            ?: adapter.bondedDevices.firstOrNull { it.name == name }?.let { device ->
                FastPttDevice(this, device.address, name).also { getSources().add(it) }
            }

    companion object {
        private val instance = FastPttDeviceManager()

        fun getInstance(): FastPttDeviceManager {
            synchronized(instance.initializeLock) {
                check(instance.initialized) { "Not initialized" }
                return instance
            }
        }

        fun initialize(context: Context, handler: Handler): FastPttDeviceManager {
            instance.initialize(context, HandlerWrapper(handler))
            return instance
        }
    }
}
