/*
 * Builds a high-importance notification for a chat message and posts it under an id taken from the
 * conversation UUID's hash code, so a newer message replaces the older one. notifyNew and
 * notifyExisting differ only in the channel they post to and in the isDirect flag that the tap
 * intent carries.
 */
package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import cs.android.imr.ImrApp
import cs.android.imr.ui.activities.MainActivity
import java.util.UUID

/**
 * One notification per conversation for messages that arrive while that chat isn't open; tapping
 * it brings MainActivity back with "goToChatFragment", which opens that chat.
 */
object ChatNotifier {

    fun notifyNew(conversationUuid: UUID, user: UUID, senderName: String, text: String) =
        post(conversationUuid, true, user, "direct_messages", "Direct messages", senderName, text)

    fun notifyExisting(conversationUuid: UUID, user: UUID, senderName: String, text: String) =
        post(conversationUuid, false, user, "channel_messages", "Channel messages", senderName, text)

    private fun post(conversationUuid: UUID, isDirect: Boolean, user: UUID, channelId: String, channelName: String, title: String, text: String) {
        // Without a running app there is no context, so the message is dropped without notice.
        val context = ImrApp.getInstance()?.get() ?: return
        val manager = context.getSystemService(NotificationManager::class.java)
        // Android keeps an existing channel with the same id, so this creates the channel only on
        // the first post.
        manager.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH))
        // MainActivity.onNewIntent reads these keys: "userUuid" is the name the chat shows.
        val open = Intent(context, MainActivity::class.java).setAction("goToChatFragment")
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("conversationUuid", conversationUuid.toString())
            .putExtra("isDirect", isDirect)
            .putExtra("userUuid", title)
            .putExtra("userNameUuid", user.toString())
        // The PendingIntent's request code equals the notification id, and FLAG_UPDATE_CURRENT
        // refreshes the extras of that conversation's intent, so a tap opens the chat with the
        // latest values. Recent Android versions require a mutability flag such as FLAG_IMMUTABLE.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.sym_action_chat)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, conversationUuid.hashCode(), open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        manager.notify(conversationUuid.hashCode(), notification)
    }
}
