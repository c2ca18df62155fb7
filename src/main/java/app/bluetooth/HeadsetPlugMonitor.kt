/*
 * Follows wired headset plug broadcasts, keeps the latest state in headsetPlugged and forwards
 * each one to listeners as Connected or Disconnected.
 */
package app.bluetooth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.common.ListenerRegistry
import java.lang.ref.WeakReference

class HeadsetPlugMonitor(context: Context) : ListenerRegistry<HeadsetPlugMonitor.Listener>() {
    private var contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * Remains false until the first plug broadcast arrives.
     */
    var headsetPlugged = false
        private set

    private val plugReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?,
            ) {
                if (intent == null) return
                if (Intent.ACTION_HEADSET_PLUG == intent.action) {
                    // Any state other than 0, including -1 when the extra is missing, counts as
                    // plugged.
                    headsetPlugged = intent.getIntExtra("state", -1) != 0
                    dispatchEvent(if (headsetPlugged) PlugEvent.Connected else PlugEvent.Disconnected)
                }
            }
        }

    init {
        context.registerReceiver(plugReceiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))
    }

    fun interface Listener {
        fun onEvent(event: PlugEvent)
    }

    enum class PlugEvent {
        Connected,
        Disconnected,
    }

    fun dispatchEvent(event: PlugEvent) {
        listeners().forEach { it.onEvent(event) }
    }
}
