/*
 * Keeps one pending timeout runnable per token under a lock and hands it to the RunnableScheduler;
 * cancel removes and unschedules it. When it runs, the runnable stops the token's work with a
 * timeout reason.
 */
package work

import androidx.work.RunnableScheduler
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Schedules a delayed launcher call for a token (default delay: 90 minutes);
 * [cancel] removes the pending call.
 */
class DelayedTokenScheduler(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val pending = LinkedHashMap<StartStopToken, Runnable>()

    fun schedule(token: StartStopToken) {
        val runnable = Runnable {
            launcher.stopWorkWithReason(token, WorkInfo.STOP_REASON_TIMEOUT)
        }
        synchronized(lock) {
            // Scheduling the same token again overwrites the stored runnable, so cancel reaches
            // only the latest one.
            pending[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(delayMillis, runnable)
    }

    fun cancel(token: StartStopToken) {
        val toCancel: Runnable? = synchronized(lock) {
            pending.remove(token)
        }
        // A token never scheduled, or already cancelled, is a no-op.
        if (toCancel != null) {
            runnableScheduler.cancel(toCancel)
        }
    }
}
