/*
 * Declares the storage operations for chat conversations, messages, participants, delivery
 * statuses and message files, keyed by UUID. Single-item lookups return nullable results, inserts
 * of messages, delivery statuses and files return a Long, and getConversationLive returns
 * LiveData. The one method with a body, deleteAllMessages, is built only from beginTransaction and
 * deleteOtherUsers. Two nested data classes carry a conversation's latest message with its unread
 * count, author, file type and delivery status.
 */
package app.chat.db

import androidx.lifecycle.LiveData
import app.data.model.Conversation
import app.data.model.ConversationParticipant
import app.data.model.ConversationWithParticipants
import app.data.model.Message
import app.data.model.MessageDeliveryStatus
import app.data.model.MessageDetail
import app.data.model.MessageFile
import java.util.Date
import java.util.UUID

interface ChatStore {
    /**
     * The caller picks T, and a null result is allowed.
     */
    suspend fun <T : Any> executeQuery(type: Int, query: String): T?
    fun updateMessages(messages: List<Message>)
    fun insertMessage(message: Message): Long
    fun updateMessage(message: Message)
    fun getConversation(conversationId: UUID): Conversation?
    fun updateUnreadCount(conversationId: UUID, unread: Int)
    fun getDirectConversations(): List<ChatStore.LastDirectConversationMessage>
    fun deleteMessage(message: Message)


    fun getAttachments(conversationId: UUID): List<MessageDetail>
    fun getMessages(conversationId: UUID): List<Message>


    fun getLastChannelMessage(conversationId: UUID): ChatStore.LastChannelConversationMessage?



    fun updateDeliveryStatus(messageId: UUID, destinationUserId: UUID, status: Int)

    fun getConversationWithParticipants(conversationId: UUID): ConversationWithParticipants?

    fun getConversationLive(conversationId: UUID): LiveData<List<MessageDetail>>

    fun insertParticipants(vararg conversationParticipant: ConversationParticipant)

    fun insertDeliveryStatus(conversationDeliveryReceipt: MessageDeliveryStatus): Long

    fun getTotalUnreadCount(): Int

    fun getUnreadCount(conversationId: UUID): Int

    fun getMessageFile(fileId: UUID): MessageFile?

    fun insertMessageFile(file: MessageFile): Long

    fun getMessage(messageId: UUID): Message?

    fun findMessage(messageId: UUID): Message?

    fun insertAttachment(conversation: Conversation)

    fun insertConversation(conversation: Conversation)

    fun beginTransaction()

    fun deleteOtherUsers()

    fun updateFilePath(fileId: UUID, filePath: String)

    /**
     * Calls beginTransaction and then deleteOtherUsers, in that order.
     */
    fun deleteAllMessages() {
        beginTransaction()
        deleteOtherUsers()
    }

    /**
     * Has no conversationId, since getLastChannelMessage returns it for a conversation the caller
     * already named.
     */
    data class LastChannelConversationMessage(
        val messageDate: Date,
        val messageText: String,
        var unread: Int,
        var authorId: UUID,
        var fileType: String?,
        var deliveryStatus: Int?
    )

    /**
     * Same fields as LastChannelConversationMessage plus conversationId, so each summary in the
     * getDirectConversations list can be told apart.
     */
    data class LastDirectConversationMessage(
        val conversationId: UUID,
        val messageDate: Date,
        val messageText: String,
        var unread: Int,
        var authorId: UUID,
        var fileType: String?,
        var deliveryStatus: Int?
    )
}
