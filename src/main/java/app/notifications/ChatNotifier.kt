package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import cs.android.imr.ImrApp
import java.util.UUID

/** One notification per conversation for messages that arrive while that chat isn't open; tapping it opens the app. */
object ChatNotifier {

    fun notifyNew(conversationUuid: UUID, user: UUID, senderName: String, text: String) =
        post(conversationUuid, "direct_messages", "Direct messages", senderName, text)

    fun notifyExisting(conversationUuid: UUID, user: UUID, senderName: String, text: String) =
        post(conversationUuid, "channel_messages", "Channel messages", senderName, text)

    private fun post(conversationUuid: UUID, channelId: String, channelName: String, title: String, text: String) {
        val context = ImrApp.getInstance()?.get() ?: return
        val manager = context.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH))
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.sym_action_chat)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(open?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
        manager.notify(conversationUuid.hashCode(), notification)
    }
}
