package bluetooth

import android.os.Handler

/** Runs a button manager's tasks on the given handler's thread. */
class HandlerWrapper(private val handler: Handler) {
    fun post(task: Runnable) {
        handler.post(task)
    }
}
