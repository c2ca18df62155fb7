/*
 * Keeps a copy-on-write list of listeners and delivers each posted event to them in registration
 * order. Registering the same listener twice adds it only once. A listener removed during a post
 * still gets the event in progress, because iteration runs over a snapshot.
 */
package app.dialog

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the results dialogs post to the registered screens, on the caller's thread.
 */
class DialogEventBus {
    interface DialogsEventListener {
        fun onDialogEvent(eventData: Any?) = onDialogResult(eventData)
        fun onDialogResult(result: Any?) {}
    }

    interface Listener : DialogsEventListener

    private val listeners = CopyOnWriteArrayList<DialogsEventListener>()

    fun register(listener: DialogsEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: DialogsEventListener) {
        listeners.remove(listener)
    }

    fun registerListener(listener: DialogsEventListener) = register(listener)

    fun unregisterListener(listener: DialogsEventListener) = unregister(listener)

    fun post(event: Any?) {
        for (listener in listeners) listener.onDialogEvent(event)
    }
}
