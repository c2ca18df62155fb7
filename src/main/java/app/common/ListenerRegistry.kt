/*
 * Keeps a duplicate-free listener list in a CopyOnWriteArrayList, so adding or removing listeners
 * never disturbs a snapshot being iterated.
 */
package app.common

import java.util.concurrent.CopyOnWriteArrayList

open class ListenerRegistry<L> {
    private val listeners = CopyOnWriteArrayList<L>()

    fun addListener(listener: L) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: L) {
        listeners.remove(listener)
    }

    /** A snapshot, safe to iterate while listeners change. */
    fun listeners(): List<L> = listeners.toList()

    open fun dispose() {
        listeners.clear()
    }
}
