package work

import scheduler.RunnableScheduler
import androidx.work.impl.A_2
import androidx.work.impl.N_2
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Schedules a delayed launcher call for a token (default delay: 90 minutes);
 * [cancel] removes the pending call.
 */
class DelayedTokenScheduler(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: N_2,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val pending = LinkedHashMap<A_2, Runnable>()

    fun schedule(token: A_2) {
        val runnable = Runnable {
            launcher.c(token, 3)
        }
        synchronized(lock) {
            // A second schedule for the same token overwrites this entry, so cancel only reaches
            // the newest runnable.
            pending[token] = runnable
        }
        runnableScheduler.schedule(delayMillis, runnable)
    }

    fun cancel(token: A_2) {
        // Removal happens under the lock, but the scheduler is called outside it.
        val toCancel: Runnable? = synchronized(lock) {
            pending.remove(token)
        }
        if (toCancel != null) {
            runnableScheduler.cancel(toCancel)
        }
    }
}
