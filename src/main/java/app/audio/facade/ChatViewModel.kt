/*
 * Keeps chat state in step with the network and the user: incoming messages are stored through the
 * attached repository, spoken by the text-to-speech player and, unless suppressed or already on
 * screen, posted as notifications. Outgoing messages become PacketBuilder packets sent through a
 * ControlMessageHandler, and processMessages sends READ delivery statuses for messages from
 * others, some after a delay and some deferred until their file path is known. Repository-backed
 * methods do nothing until attach supplies the repository and player. Each assignment of the
 * unread count is pushed to every registered UnreadListener.
 */
package app.audio.facade

import android.util.Log
import app.chat.Attachment
import app.chat.Sender
import app.user.ThemeHelper
import app.channel2.LocalIdentity
import app.common.FileTransferUtils
import app.common.ListenerRegistry
import app.data.model.MessageDetail
import app.media.TtsPlayer
import app.control.ControlMessageHandler
import app.notifications.ChatNotifier
import app.tcp.packet.DeliveryStatus
import app.tcp.packet.PacketBuilder
import comms.filetransfer.FileMeta
import com.google.protobuf.Timestamp
import cs.android.imr.AppPreferences
import java.io.IOException
import java.time.Instant
import java.time.ZoneOffset
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.UUID
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatViewModel() : ListenerRegistry<ChatViewModel.UnreadListener>() {
    private var chatRepo: ThemeHelper? = null
    private var ttsPlayer: TtsPlayer? = null
    /**
     * Conversation currently on screen; shouldNotify gives no notification for messages in it.
     */
    private var currentConversationId: UUID? = null
    /**
     * When true, shouldNotify blocks every chat notification whatever the conversation.
     */
    private var suppressed = false
    /**
     * Ids already given a delayed READ send; they are never removed here, so each id gets that
     * send at most once per instance.
     */
    private val pendingReadIds = ArrayList<UUID>()
    /**
     * Message id to conversation id for file messages marked read before their file path was
     * known; their READ goes out on a later processMessages call.
     */
    private val pendingReads = HashMap<UUID, UUID>()
    /**
     * The observer runs on every assignment, even an unchanged value, so listeners can receive the
     * same count twice.
     */
    private var unreadMessageCount: Int by Delegates.observable(0) { _, _, newCount ->
        notifyUnreadCount(newCount)
    }

    interface UnreadListener {
        fun onUnreadCountChanged(count: Int)
    }

    fun getChatRepo(): ThemeHelper? = chatRepo

    fun addUnreadListener(listener: UnreadListener) = addListener(listener)

    fun removeUnreadListener(listener: UnreadListener) = removeListener(listener)

    /**
     * Falls back to 0 when no repository is attached, and that 0 still reaches listeners.
     */
    fun refreshUnreadCount() {
        setUnreadCount(chatRepo?.unreadCount() ?: 0)
    }

    /**
     * Until this runs, each chatRepo and ttsPlayer call in this class is skipped.
     */
    fun attach(chatRepo: ThemeHelper, ttsPlayer: TtsPlayer) {
        this.chatRepo = chatRepo
        this.ttsPlayer = ttsPlayer
    }

    /**
     * Sends a newConversation packet naming every participant, then the file content or the text;
     * nothing goes out if the message, conversation or participant list is not found.
     */
    fun sendMessageStatus(tlsConnector: ControlMessageHandler, messageId: UUID) {
        val message = chatRepo?.findMessage(messageId)
        if (message != null) {
            val conversationId = message.conversationId
            (chatRepo?.findConversation(conversationId))?.let { conversation ->
                val participants = chatRepo?.participants(conversationId)
                val fileMetadata = chatRepo?.findFile(messageId)
                if (conversation != null && participants != null) {
                    val recipients = participants.map { it.userId }.toTypedArray()
                    val control = PacketBuilder
                    tlsConnector.send(
                        control.newConversation(
                            conversationId,
                            recipients
                        )
                    )
                    // A stored file record picks the file branch, but the packet is built from
                    // AudioFacade.deviceCache; with no send handler file for this id, only
                    // newConversation is sent.
                    if (fileMetadata != null) {
                        val share = AppPreferences.getInstance()

                        val file = AudioFacade.deviceCache.sendHandlers[messageId]?.file
                        file?.let {
                            tlsConnector.send(
                                control.fileContent(
                                    conversationId,
                                    messageId,
                                    share.getDeviceUuid(),
                                    file.fileName,
                                    file.size,
                                    file.hash,
                                    file.thumbnail,
                                    file.encryptedFileSize
                                )
                            )
                        }
                    } else {
                        tlsConnector.send(
                            control.message(
                                conversationId,
                                messageId,
                                AppPreferences.getInstance().getDeviceUuid(),
                                message.text
                            )
                        )
                    }
                }
            }

        }
    }

    fun setMessageStatus(messageId: UUID, userId: UUID, status: Int) {
        chatRepo?.updateStatus(
            messageId,
            userId,
            status
        )
    }

    /**
     * Speaks the message, stores it, refreshes the unread count and may post a notification, in
     * that order.
     */
    @Throws(IOException::class)
    fun receiveMessage(
        isNew: Boolean,
        conversationUuid: UUID,
        messageId: UUID,
        user: UUID,
        sentTimestamp: Timestamp,
        text: String?,
        file: FileMeta? = null,
        fileName: String? = null
    ) {
        // A sender in neither peer list (e.g. after a reset) is stored under the default display name.
        val sender = AudioFacade.findTalkState(user)
            ?: LocalIdentity(user, AudioFacade.getDisplayName(user), 0, 0, null, false, false, 0)
        // Blank but non-null text is neither spoken nor replaced by a file phrase; file phrases
        // apply only when text is null.
        if (!text.isNullOrBlank()) {
            showNotification(sender, text)
        } else if (text == null && file != null) {
            // With the name prefix on, the phrase follows the sender's name, e.g. "<name>. Sent
            // you an image"; files that are neither images nor documents are not spoken.
            if (FileTransferUtils.isImageFile(file.fileName2)) {
                val message = if (AppPreferences.getInstance().isMessageTtsNamePrefixEnabled()) {
                    "Sent you an image"
                } else {
                    "You have received an image"
                }
                showNotification(sender, message)
            } else if (FileTransferUtils.hasDocumentExtension(file.fileName2)) {
                val message = if (AppPreferences.getInstance().isMessageTtsNamePrefixEnabled()) {
                    "Sent you a file"
                } else {
                    "You have received a file"
                }
                showNotification(sender, message)
            }
        }
        val sentAt = sentTimestamp.toDate()
        val messageSender = Sender(user, sender.name, sender.avatar, null)
        val filePayload = Attachment.fromPayload(file, fileName)

        chatRepo?.addMessage(
            conversationUuid,
            messageId,
            isNew,
            messageSender,
            sentAt,
            text,
            filePayload
        )
        // Runs after addMessage so the count includes the new message.
        refreshUnreadCount()
        if (shouldNotify(conversationUuid)) {
            // When text is null the attachment must be present; its mime type picks "Image" or
            // "File".
            val notificationText = text ?: if (FileTransferUtils.isImageExtension(filePayload!!.mimeType)) {
                "Image"
            } else {
                "File"
            }
            if (isNew) {
                ChatNotifier.notifyNew(
                    conversationUuid,
                    user,
                    sender.name,
                    notificationText
                )
            } else {
                ChatNotifier.notifyExisting(
                    conversationUuid,
                    user,
                    sender.name,
                    notificationText
                )
            }
        }
    }

    /**
     * Each MessageDetail must carry a message; see pendingReadIds and pendingReads for how READ
     * statuses are scheduled.
     */
    fun processMessages(
        messages: List<MessageDetail>,
        tlsConnector: ControlMessageHandler,
        notify: Boolean = false
    ) {
        messages.forEach { conversationMessage ->
            val message = conversationMessage.message!!
            val file = conversationMessage.file
            // Written by another device and carrying text or a file path; a file message still
            // without a path is not yet updatable.
            val updatable =
                (message.authorId != AppPreferences.getInstance().getDeviceUuid()) && (message.text.isNotEmpty() || !file?.filePath.isNullOrEmpty())
            if (updatable && !pendingReadIds.contains(message.messageId)) {
                pendingReadIds.add(message.messageId)
                // Runs off the calling thread: the repository marks the message read at once, and
                // the READ packet follows after a 2-second delay.
                CoroutineScope(Dispatchers.IO).launch {
                    Log.e(
                        "ChatRepo",
                        "Marking Read ${message.messageId} file:${file?.filePath ?: "null"}"
                    )
                    chatRepo?.markRead(message.messageId)
                    delay(2000L)
                    tlsConnector.send(
                        PacketBuilder.deliveryStatus(
                            message.messageId,
                            AppPreferences.getInstance().getDeviceUuid(), DeliveryStatus.READ
                        )
                    )
                }

            }
            // Checked before the notify block below, so an id recorded in this same call is sent
            // only on a later call.
            if (pendingReads.containsKey(message.messageId)) {
                tlsConnector.send(
                    PacketBuilder.deliveryStatus(
                        message.messageId,
                        AppPreferences.getInstance().getDeviceUuid(), DeliveryStatus.READ
                    )
                )
                pendingReads.remove(message.messageId)
            }
            if (notify) {
                // Example: a file from another device with an empty path is marked read and
                // recorded; a later call that finds the id sends READ immediately through the
                // check above.
                if (file?.filePath.isNullOrEmpty() && (message.authorId != AppPreferences.getInstance().getDeviceUuid()) && file != null) {
                    chatRepo?.markRead(message.messageId)
                    pendingReads[message.messageId] = message.conversationId
                }
            }
        }
    }

    fun setSuppressed(value: Boolean) {
        suppressed = value
    }

    fun setCurrentConversationId(id: UUID?) {
        currentConversationId = id
    }

    fun setUnreadCount(count: Int) {
        unreadMessageCount = count
    }

    fun updateFilePath(messageId: UUID, filePath: String) {
        chatRepo?.updateFilePath(
            messageId,
            filePath
        )
    }

    fun cancelMessage(messageId: UUID) {
        chatRepo?.deleteMessage(messageId)
    }

    /** MainActivity reports whether it was opened from a message notification; nothing reads it yet. */
    fun setOpenedFromNotification(opened: Boolean) {
    }

    fun markFailed(messageId: UUID) {
        chatRepo?.markFailed(messageId)
    }

    /** The file of a sent message is uploaded: each recipient's status moves from pending to sent (2). */
    fun markFileSent(messageId: UUID) {
        val repo = chatRepo ?: return
        val message = repo.findMessage(messageId) ?: return
        repo.participants(message.conversationId)?.forEach { repo.updateStatus(messageId, it.userId, 2) }
    }

    private fun notifyUnreadCount(count: Int) {
        listeners().forEach { it.onUnreadCountChanged(count) }
    }

    /**
     * Only speaks through the TTS player, and only when message TTS is enabled; with the name
     * prefix on, "<name>. " goes before the text.
     */
    private fun showNotification(
        user: LocalIdentity,
        text: String
    ) {
        val share = AppPreferences.getInstance()
        if (share.isMessageTtsEnabled() && share.isMessageTtsNamePrefixEnabled()) {
            val message = "${user.name}. $text"
            ttsPlayer?.speak(message, true)
        } else if (share.isMessageTtsEnabled()) {
            ttsPlayer?.speak(text, true)
        }
    }

    /**
     * The UTC round trip through LocalDateTime keeps the same instant; Date holds milliseconds, so
     * seconds=1, nanos=1_500_000 gives 1001 ms and the remaining 500,000 ns are dropped.
     */
    private fun Timestamp.toDate(): Date {
        val instant = Instant.ofEpochSecond(seconds, nanos.toLong())
        val zone = ZoneOffset.UTC
        val zonedDateTime = instant.atZone(zone).toLocalDateTime().atZone(zone)
        return Date.from(zonedDateTime.toInstant())
    }

    /**
     * Example: with suppressed false and conversation A open, a message for A returns false and
     * one for B returns true.
     */
    private fun shouldNotify(conversationUuid: UUID): Boolean =
        !suppressed && currentConversationId != conversationUuid

    companion object
}
