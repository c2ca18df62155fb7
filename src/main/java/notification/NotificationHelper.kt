/*
 * Builds and posts the radio service's ongoing notification. getNotification creates the
 * notification channel, stores the NotificationManager in manager and builds the notification; its
 * text depends on the shared connected flag. update sets that flag and reposts under
 * NOTIFICATION_ID, and stop cancels it. Both use the stored manager, which starts null, so they do
 * nothing until getNotification has run once.
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * The radio service's foreground notification (id 1): the joined channel, or the connection state.
 */
object NotificationHelper {
    private const val CHANNEL_ID = "radio_service"
    const val NOTIFICATION_ID = 1

    private var manager: NotificationManager? = null
    /**
     * Starts true, so until update says otherwise the text is the channel name, or "No channel
     * joined" when the name is null.
     */
    private var connected = true

    fun getNotification(context: Context, channelName: String? = null, alert: Boolean = false): Notification {
        val nm = context.getSystemService(NotificationManager::class.java)
        manager = nm
        nm.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Radio", NotificationManager.IMPORTANCE_LOW))
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_btn_speak_now)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(if (!connected) "Disconnected" else channelName ?: "No channel joined")
            .setOngoing(true)
            .setOnlyAlertOnce(!alert)
            .setContentIntent(launch?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
    }

    /**
     * A null connected flag counts as connected; alert lets this update sound again.
     */
    fun update(context: Context, channelName: String?, connected: Boolean? = null, alert: Boolean? = null) {
        // Omitting connected sets the flag back to true, so every update call must pass false to
        // keep "Disconnected" shown.
        this.connected = connected ?: true
        val notification = getNotification(context, channelName, alert == true)
        manager?.notify(NOTIFICATION_ID, notification)
    }

    fun stop() {
        manager?.cancel(NOTIFICATION_ID)
    }
}
