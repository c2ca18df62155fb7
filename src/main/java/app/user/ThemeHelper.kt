/*
 * Writes and reads chat data in ChatDatabase through its chat and message DAOs. Outgoing messages
 * go through sendMessage and incoming ones through addMessage. Both first make sure the users and
 * the conversation exist (saveUser, saveConversation), then insert the message and any file row.
 * Outgoing messages also get one pending delivery status per receiver. Stored users and
 * conversations are only updated or given more participants, never replaced, so the rows that hang
 * off them survive. The remaining methods are direct lookups and updates keyed by message or
 * conversation id.
 */
package app.user

import androidx.lifecycle.LiveData
import app.chat.Attachment
import app.chat.Sender
import app.data.model.Conversation
import app.data.model.ConversationParticipant
import app.data.model.Message
import app.data.model.MessageDeliveryStatus
import app.data.model.MessageDetail
import app.data.model.MessageFile
import app.data.model.User
import cs.android.imr.persistence.ChatDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Date
import java.util.UUID

/**
 * The chat repository: conversations, their members, messages, files and delivery statuses in
 * [ChatDatabase]. Delivery statuses: -1 failed, 1 pending, 2 sent, 3 delivered, 4 read.
 */
class ThemeHelper(database: ChatDatabase) {
    private val chatDao = database.getChatDao()
    private val userDao = database.getMessageDao()

    fun sendMessage(
        conversationId: UUID,
        messageId: UUID,
        isDirect: Boolean,
        sender: UserDetails,
        sentTime: Date,
        text: String?,
        meta: MessageMeta,
        vararg receivers: UserDetails
    ) {
        // The sender is a member as well as each receiver.
        val members = listOf(sender) + receivers
        // Users already stored keep their name and avatar here, since overwrite is false.
        members.forEach { saveUser(User(it.uuid, it.name, it.avatarId), false) }
        saveConversation(conversationId, isDirect, members.map { it.uuid })
        chatDao.insertMessage(Message(messageId, conversationId, sender.uuid, text ?: "", sentTime, false))
        // The file size is read from disk at this point. The extension is the text after the last
        // dot, so "photo.jpg" gives "jpg"; a name without a dot is used whole.
        meta.filePath?.let { path ->
            val name = meta.fileName ?: File(path).name
            chatDao.insertMessageFile(
                MessageFile(messageId, name, name.substringAfterLast('.'), File(path).length(), "", path, "")
            )
        }
        // One PENDING status per receiver. The sender gets none.
        receivers.forEach { chatDao.insertDeliveryStatus(MessageDeliveryStatus(messageId, it.uuid, PENDING)) }
    }

    fun addMessage(
        conversationId: UUID,
        messageId: UUID,
        isDirect: Boolean,
        sender: Sender,
        sentAt: Date,
        text: String?,
        attachment: Attachment?
    ) {
        // A known sender's name and avatar are refreshed from the incoming data.
        saveUser(User(sender.user, sender.name, sender.avatar), true)
        // Only the sender is added as a participant here.
        saveConversation(conversationId, isDirect, listOf(sender.user))
        chatDao.insertMessage(Message(messageId, conversationId, sender.user, text ?: "", sentAt, true))
        // The file row keeps the attachment's metadata with an empty local path, which
        // updateFilePath can set later.
        attachment?.let {
            chatDao.insertMessageFile(
                MessageFile(messageId, it.name, it.mimeType, it.size, it.hash, "", it.previewFilePath ?: "")
            )
        }
    }

    fun unreadCount(): Int = chatDao.getTotalUnreadCount()

    fun unreadCount(conversationId: UUID): Int = chatDao.getUnreadCount(conversationId)

    fun lastChannelMessage(channelId: UUID) = chatDao.getLastChannelMessage(channelId)

    /** The last message of each direct conversation. */
    fun directConversations() = chatDao.getDirectConversations()

    fun findMessage(messageId: UUID): Message? = chatDao.getMessage(messageId)

    fun findConversation(conversationId: UUID): Conversation? = chatDao.getConversation(conversationId)

    fun findChat(conversationId: UUID): Conversation? = chatDao.getConversation(conversationId)

    fun findStreams(conversationId: UUID): Conversation? = chatDao.getConversation(conversationId)

    fun participants(conversationId: UUID): List<User>? =
        chatDao.getConversationWithParticipants(conversationId)?.users

    /**
     * A null uuid or an unknown conversation gives an empty list. Each member gets 0 as the last
     * UserDetails field.
     */
    fun getChannelMembers(channelUuid: UUID?): List<UserDetails> =
        channelUuid?.let { participants(it) }.orEmpty().map { UserDetails(it.userId, it.name, it.avatarId, 0) }

    /** The file of a message shares its id. */
    fun findFile(messageId: UUID): MessageFile? = chatDao.getMessageFile(messageId)

    /**
     * Returns the message details from the DAO's getAttachments query for the conversation. A null
     * id gives an empty list.
     */
    fun getConversation(conversationId: UUID?): List<MessageDetail> =
        conversationId?.let { chatDao.getAttachments(it) }.orEmpty()

    fun observeMessage(conversationId: UUID): LiveData<List<MessageDetail>> = chatDao.getConversationLive(conversationId)

    fun updateStatus(messageId: UUID, userId: UUID, status: Int) =
        chatDao.updateDeliveryStatus(messageId, userId, status)

    fun markFailed(messageId: UUID) = chatDao.updateUnreadCount(messageId, FAILED)

    /**
     * Does nothing when the message is missing. Otherwise it reads the row, changes it and writes
     * the whole row back.
     */
    fun markRead(messageId: UUID) {
        val message = chatDao.getMessage(messageId) ?: return
        message.isUnread = false
        chatDao.updateMessage(message)
    }

    fun updateFilePath(messageId: UUID, filePath: String) = chatDao.updateFilePath(messageId, filePath)

    /** Its file and delivery statuses go with it. */
    fun deleteMessage(messageId: UUID) {
        chatDao.getMessage(messageId)?.let { chatDao.deleteMessage(it) }
    }

    fun delete(messageId: UUID) = deleteMessage(messageId)

    /** Every conversation and every user but the local one (off the main thread, as Room requires). */
    suspend fun clearAll() = withContext(Dispatchers.IO) { chatDao.deleteAllMessages() }

    /** [unit] is an SQLite date modifier unit: "hours", "days", ... */
    suspend fun deleteMessagesOlderThan(amount: Int, unit: String) {
        // Example: amount 7 with unit "days" passes both values to the DAO's query.
        chatDao.executeQuery<Unit>(amount, unit)
    }

    // The insert statements replace on conflict, which would cascade-delete what hangs off the
    // replaced row, so existing users and conversations are updated or kept instead.
    private fun saveUser(user: User, overwrite: Boolean) {
        val known = userDao.getUser(user.userId)
        // Unknown users are inserted. Known ones are updated only when overwrite is true and are
        // otherwise left as stored.
        if (known == null) userDao.insertUsers(user) else if (overwrite) userDao.updateUsers(user)
    }

    private fun saveConversation(conversationId: UUID, isDirect: Boolean, members: List<UUID>) {
        // The conversation is inserted only when missing, so an existing conversation's isDirect
        // never changes.
        if (chatDao.getConversation(conversationId) == null) {
            chatDao.insertConversation(Conversation(conversationId, isDirect))
        }
        // Participants are inserted on every call, including pairs already stored.
        chatDao.insertParticipants(*members.map { ConversationParticipant(conversationId, it) }.toTypedArray())
    }

    companion object {
        const val FAILED = -1
        const val PENDING = 1
    }
}
