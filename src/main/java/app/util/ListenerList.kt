package app.util

import java.util.concurrent.CopyOnWriteArraySet

/** Listeners in the order added; iteration sees a snapshot, so listeners may change meanwhile. */
class ListenerList<L> : CopyOnWriteArraySet<L>()
