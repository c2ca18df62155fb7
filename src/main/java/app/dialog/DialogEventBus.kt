package app.dialog

/** Smallest version for the mainscreen branch; the dialogs group's version replaces it. */
class DialogEventBus {
    interface DialogsEventListener {
        fun onDialogEvent(eventData: Any?)
    }

    private val listeners = LinkedHashSet<DialogsEventListener>()

    fun registerListener(listener: DialogsEventListener) { listeners.add(listener) }

    fun unregisterListener(listener: DialogsEventListener) { listeners.remove(listener) }

    fun post(event: Any) { listeners.toList().forEach { it.onDialogEvent(event) } }
}
