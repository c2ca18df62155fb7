package app.audio.facade

import android.util.Log
import app.chat.Attachment
import app.chat.Sender
import app.user.ThemeHelper
import app.contacts.Contact
import app.entities.MessageWithFile
import app.media.FileTypes
import app.media.TtsPlayer
import app.control.ControlMessageHandler
import app.notifications.ChatNotifier
import app.observers.ListenerRegistry
import app.protocol.ControlMessages
import app.protocol.MessageStatus
import app.transfer.FilePayload
import app.transfer.Transfer
import com.google.protobuf.Timestamp
import cs.android.imr.ImrApp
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

class ChatViewModel() : ListenerRegistry() {
    private var chatRepo: ThemeHelper? = null
    private var ttsPlayer: TtsPlayer? = null
    private var currentConversationId: UUID? = null
    private var suppressed = false
    private val pendingReadIds = ArrayList<UUID>()
    private val pendingReads = HashMap<UUID, UUID>()
    private var unreadMessageCount: Int by Delegates.observable(0) { _, _, newCount ->
        notifyUnreadCount(newCount)
    }

    interface UnreadListener {
        fun onUnreadCountChanged(count: Int)
    }

    fun getChatRepo(): ThemeHelper? = chatRepo

    fun refreshUnreadCount() {
        setUnreadCount(chatRepo?.unreadCount() ?: 0)
    }

    fun attach(chatRepo: ThemeHelper, ttsPlayer: TtsPlayer) {
        this.chatRepo = chatRepo
        this.ttsPlayer = ttsPlayer
    }

    fun sendMessageStatus(tlsConnector: ControlMessageHandler, messageId: UUID) {
        val message = chatRepo?.findMessage(messageId)
        if (message != null) {
            val conversationId = message.conversationId
            (chatRepo?.findConversation(conversationId))?.let { conversation ->
                val participants = chatRepo?.participants(conversationId)
                val fileMetadata = chatRepo?.findFile(messageId)
                if (conversation != null && participants != null) {
                    val recipients = participants.map { it.userId }.toTypedArray()
                    val control = ControlMessages
                    tlsConnector.send(
                        control.conversationMembers(
                            conversationId,
                            recipients
                        )
                    )
                    if (fileMetadata != null) {
                        val share = ImrApp.keys.instance

                        val file = (ChatSession.fileTransfers().active()[messageId] as Transfer?)?.fileInfo
                        file?.let {
                            tlsConnector.send(
                                control.fileMessage(
                                    conversationId,
                                    messageId,
                                    share.deviceUuid,
                                    file.name,
                                    file.size,
                                    file.mimeType,
                                    file.checksum,
                                    file.url
                                )
                            )
                        }
                    } else {
                        tlsConnector.send(
                            control.textMessage(
                                conversationId,
                                messageId,
                                ImrApp.keys.instance.deviceUuid,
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

    @Throws(IOException::class)
    fun receiveMessage(
        isNew: Boolean,
        conversationUuid: UUID,
        messageId: UUID,
        user: UUID,
        sentTimestamp: Timestamp,
        text: String?,
        file: FilePayload? = null,
        fileName: String? = null
    ) {
        val sender = ChatSession.findContact(user)!!
        if (!text.isNullOrBlank()) {
            showNotification(sender, text)
        } else if (text == null && file != null) {
            if (FileTypes.isImageExtension(file.name)) {
                val message = if (ImrApp.keys.instance.isAnnounceSender()) {
                    "Sent you an image"
                } else {
                    "You have received an image"
                }
                showNotification(sender, message)
            } else if (FileTypes.hasDocumentExtension(file.name)) {
                val message = if (ImrApp.keys.instance.isAnnounceSender()) {
                    "Sent you a file"
                } else {
                    "You have received a file"
                }
                showNotification(sender, message)
            }
        }
        val sentAt = sentTimestamp.toDate()
        val messageSender = Sender(user, sender.name, sender.avatar, sender.title)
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
        refreshUnreadCount()
        if (shouldNotify(conversationUuid)) {
            val notificationText = text ?: if (FileTypes.isImageFile(filePayload!!.mimeType)) {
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

    fun processMessages(
        messages: List<MessageWithFile>,
        tlsConnector: ControlMessageHandler,
        notify: Boolean = false
    ) {
        messages.forEach { conversationMessage ->
            val message = conversationMessage.message!!
            val file = conversationMessage.file
            val updatable =
                message.isIncoming && (message.text.isNotEmpty() || !file?.filePath.isNullOrEmpty())
            if (updatable && !pendingReadIds.contains(message.id)) {
                pendingReadIds.add(message.id)
                CoroutineScope(Dispatchers.IO).launch {
                    Log.e(
                        "ChatRepo",
                        "Marking Read ${message.id} file:${file?.filePath ?: "null"}"
                    )
                    chatRepo?.markRead(message.id)
                    delay(2000L)
                    tlsConnector.send(
                        ControlMessages.statusUpdate(
                            message.id,
                            ImrApp.keys.instance.deviceUuid, MessageStatus.READ
                        )
                    )
                }

            }
            if (pendingReads.containsKey(message.id)) {
                tlsConnector.send(
                    ControlMessages.statusUpdate(
                        message.id,
                        ImrApp.keys.instance.deviceUuid, MessageStatus.READ
                    )
                )
                pendingReads.remove(message.id)
            }
            if (notify) {
                if (file?.filePath.isNullOrEmpty() && message.isIncoming && file != null) {
                    chatRepo?.markRead(message.id)
                    pendingReads[message.id] = message.conversationId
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
        chatRepo?.cancelMessage(messageId)
    }

    fun markFailed(messageId: UUID) {
        chatRepo?.markFailed(messageId)
    }

    @Suppress("UNCHECKED_CAST")
    private fun notifyUnreadCount(count: Int) {
        (listeners() as Set<UnreadListener>).forEach { it.onUnreadCountChanged(count) }
    }

    private fun showNotification(
        user: Contact,
        text: String
    ) {
        val share = ImrApp.keys.instance
        if (share.isTtsEnabled() && share.isAnnounceSender()) {
            val message = "${user.name}. $text"
            ttsPlayer?.speak(message, true)
        } else if (share.isTtsEnabled()) {
            ttsPlayer?.speak(text, true)
        }
    }

    private fun Timestamp.toDate(): Date {
        val instant = Instant.ofEpochSecond(seconds, nanos.toLong())
        val zone = ZoneOffset.UTC
        val zonedDateTime = instant.atZone(zone).toLocalDateTime().atZone(zone)
        return Date.from(zonedDateTime.toInstant())
    }

    private fun shouldNotify(conversationUuid: UUID): Boolean =
        !suppressed && currentConversationId != conversationUuid

    companion object
}
