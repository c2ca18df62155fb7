package app.dialog

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Delivers dialog results to the registered screens.
 * (Smallest version written by the screens group; the dialogs group's version replaces it.)
 */
class DialogEventBus {
    interface DialogsEventListener {
        fun onDialogEvent(eventData: Any?) {}
        fun onDialogResult(result: Any?) {}
    }

    interface Listener : DialogsEventListener

    private val listeners = CopyOnWriteArraySet<DialogsEventListener>()

    fun post(event: Any?) = listeners.forEach { it.onDialogEvent(event); it.onDialogResult(event) }
    fun register(listener: DialogsEventListener) = listeners.add(listener)
    fun unregister(listener: DialogsEventListener) = listeners.remove(listener)
    fun registerListener(listener: DialogsEventListener) = register(listener)
    fun unregisterListener(listener: DialogsEventListener) = unregister(listener)
}
