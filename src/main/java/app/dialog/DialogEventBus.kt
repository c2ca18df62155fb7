package app.dialog

import java.util.concurrent.CopyOnWriteArraySet

// Smallest version for the map group's build; the dialogs group owns this class.
class DialogEventBus {
    interface DialogsEventListener {
        fun onDialogEvent(event: Any?)
    }

    private val listeners = CopyOnWriteArraySet<DialogsEventListener>()

    fun register(listener: DialogsEventListener) { listeners.add(listener) }
    fun unregister(listener: DialogsEventListener) { listeners.remove(listener) }
    fun post(event: Any?) = listeners.forEach { it.onDialogEvent(event) }
}
