package app.chat.db

import androidx.lifecycle.w_2
import app.data.model.Conversation
import app.data.model.ConversationParticipant
import app.data.model.ConversationWithParticipants
import app.data.model.Message
import app.data.model.MessageDeliveryStatus
import app.data.model.MessageFile
import java.util.Date
import java.util.UUID

interface ChatStore {
    /**
     * Callers choose T at the call site and must handle a null result.
     */
    suspend fun <T : Any> executeQuery(type: Int, query: String): T?
    fun insertConversations(conversations: List<Conversation>)
    fun insertMessage(message: Message): Long
    fun updateMessage(message: Message)
    fun getAttachment(conversationId: UUID): Conversation
    fun updateUnreadCount(conversationId: UUID, unread: Int)
    val allConversations: List<Conversation>
    fun deleteMessage(message: Message)


    fun getConversationMessages(conversationId: UUID): List<Message>
    fun getMessages(conversationId: UUID): List<Message>


    fun getLastChannelMessage(conversationId: UUID): ChatStore.LastChannelConversationMessage?



    fun updateReadStatus(conversationId: UUID, userId: UUID, unread: Int)

    /**
     * Nullable, unlike getAttachment, so callers must handle a missing conversation.
     */
    fun getConversation(conversationId: UUID): ConversationWithParticipants?

    fun getConversationLive(conversationId: UUID): w_2<List<ConversationWithParticipants>>

    /**
     * Takes zero or more participants in one call.
     */
    fun insertContacts(vararg conversationParticipant: ConversationParticipant)

    fun insertReaction(conversationDeliveryReceipt: MessageDeliveryStatus): Long

    fun countConversations(): Int

    fun countMessages(conversationId: UUID): Int

    fun getConversationFile(conversationId: UUID): MessageFile?

    fun insertFile(file: MessageFile): Long

    fun getMessage(messageId: UUID): Message?

    fun findMessage(messageId: UUID): Message?

    fun insertAttachment(conversation: Conversation)

    fun updateAttachment(conversation: Conversation)

    fun beginTransaction()

    fun endTransaction()

    fun updateMessageText(messageId: UUID, content: String)

    /**
     * Calls beginTransaction and then endTransaction, in that order.
     */
    fun executeTransaction() {
        beginTransaction()
        endTransaction()
    }

    data class LastChannelConversationMessage(
        val messageDate: Date,
        val messageText: String,
        var unread: Int,
        var authorId: UUID,
        var fileType: String?,
        var deliveryStatus: Int?
    )

    /**
     * Same fields as LastChannelConversationMessage plus conversationId. Equality compares every
     * field, and the var fields can change after construction.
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
