package app.dialog

/** Smallest version for the chat branch; the dialogs group's version replaces it. */
class DialogEventBus {
    interface DialogsEventListener {
        fun onDialogEvent(eventData: Any?)
    }

    interface Listener {
        fun onDialogResult(`object`: Any?)
    }

    private val listeners = LinkedHashSet<DialogsEventListener>()
    private val resultListeners = LinkedHashSet<Listener>()

    fun registerListener(listener: DialogsEventListener) { listeners.add(listener) }

    fun unregisterListener(listener: DialogsEventListener) { listeners.remove(listener) }

    fun register(listener: Listener) { resultListeners.add(listener) }

    fun unregister(listener: Listener) { resultListeners.remove(listener) }

    fun post(event: Any) {
        listeners.toList().forEach { it.onDialogEvent(event) }
        resultListeners.toList().forEach { it.onDialogResult(event) }
    }
}
