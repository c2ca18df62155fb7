/*
 * Holds the wireless buttons among the base manager's sources and shares one eagerly built
 * instance. getInstance returns that instance only after initAndGetInstance has initialized it
 * with a context and a wrapped Handler.
 */
package app.wireless

import android.content.Context
import android.os.Handler
import app.buttons.BaseButtonManager
import bluetooth.HandlerWrapper

/** Singleton holding the paired wireless buttons. */
class WirelessButtonManager : BaseButtonManager() {
    /**
     * Recomputed on every read from the current sources.
     */
    val buttons: List<WirelessButton>
        get() = getSources().filterIsInstance<WirelessButton>()

    /** Forgets the button; its listeners hear lost, then unbonded. */
    fun removeButton(button: WirelessButton) {
        // A button not held here is ignored, so it gets no disconnect and no callbacks.
        if (!getSources().remove(button)) return
        button.disconnect()
        for (listener in button.listeners) listener.onDeviceUnbonded(button)
    }

    companion object {
        private val instance = WirelessButtonManager()

        fun getInstance(): WirelessButtonManager {
            synchronized(instance.initializeLock) {
                // Throws IllegalStateException until initAndGetInstance has run.
                check(instance.initialized) { "Not initialized" }
                return instance
            }
        }

        fun initAndGetInstance(context: Context, handler: Handler): WirelessButtonManager {
            instance.initialize(context, HandlerWrapper(handler))
            return instance
        }
    }
}
