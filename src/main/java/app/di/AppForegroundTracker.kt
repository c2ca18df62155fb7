/*
 * Tracks whether any activity of the app is resumed and, after a quiet period, treats the app as
 * backgrounded. Each resume raises a counter and notifies listeners of foreground. Each pause
 * lowers it, and when it drops below one it schedules a three-second timer that notifies listeners
 * of background and may remove the app's tasks. Pause time and flags live in the companion object,
 * so every instance shares them.
 */
package app.di

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import app.common.ListenerRegistry
import java.util.Timer
import java.util.TimerTask

class AppForegroundTracker(
    private val appContext: Context
) : ListenerRegistry<AppForegroundTracker.Listener>(), Application.ActivityLifecycleCallbacks {

    interface Listener {
        fun onAppBackground()
        fun onAppForeground()
    }

    /**
     * Counts resumed minus paused activities. For example, switching from activity A to B pauses A
     * (count 0), then resumes B (count 1), so the pending timer sees 1 and does nothing.
     */
    private var activeCount = 0
    private var timer: Timer? = null

    private fun onAppBackgrounded(finishTasks: Boolean) {
        activeCount--
        markPauseTime()
        // While another activity is still resumed, only the pause time is recorded and no timer is
        // scheduled.
        if (activeCount >= 1) return

        // Cancelling drops any earlier pending check, so only the latest pause can fire. A fresh
        // Timer is created because a cancelled java.util.Timer cannot schedule again.
        timer?.cancel()
        timer?.purge()
        // Only acts if no activity was resumed again within 3 seconds
        timer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    // This runs on the Timer's own thread, so listeners receive onAppBackground
                    // off the main thread.
                    if (activeCount < 1) finishBackgroundTasks(finishTasks)
                }
            }, 3_000L)
        }
    }

    private fun onAppForegrounded() {
        activeCount++
        resetState()
    }

    @Suppress("DEPRECATION")
    private fun finishBackgroundTasks(allowFinish: Boolean) {
        finishing = true
        for (l in listeners()) l.onAppBackground()

        val am = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.appTasks
        if (tasks.isNotEmpty()) {
            val top = am.appTasks[0].taskInfo.topActivity
            if (top != null) {
                val pm = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                // Tasks are only removed when a system activity is not on top
                if (allowFinish && !top.className.startsWith("com.android")) {
                    // Tasks are also kept unless the app is exempt from battery optimizations.
                    if (pm.isIgnoringBatteryOptimizations(appContext.packageName)) {
                        for (t in am.appTasks) t.finishAndRemoveTask()
                    }
                }
            }
        }
    }

    private fun markPauseTime() { lastPauseTime = System.currentTimeMillis() }

    private fun resetState() {
        // This is reached on every resume, not only on return from background, so listeners get
        // onAppForeground once per resumed activity.
        for (l in listeners()) l.onAppForeground()
        checked = false
        lastPauseTime = Long.MIN_VALUE
        finishing = false
        checkPending = false
    }

    override fun onActivityPaused(activity: Activity) = onAppBackgrounded(false)
    override fun onActivityResumed(activity: Activity) = onAppForegrounded()
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private var lastPauseTime: Long = Long.MIN_VALUE
        private var finishing = false
        private var checked = false
        private var checkPending = false
    }
}
