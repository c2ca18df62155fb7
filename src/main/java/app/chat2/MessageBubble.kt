/*
 * Builds a chat bubble from a MessageDetail by copying the message's ids, text, date and status,
 * and, when a file is attached, the file's name, path, size and hash. The type is TEXT when there
 * is no file, IMAGE for an image extension and DOC otherwise. setMultiImage later changes it to
 * MULTI_IMAGE and records a group id. matches and accepts supply ChatDiffCallback's identity and
 * content tests, and the status helpers turn the numeric status into labels.
 */
package app.chat2

import app.common.FileTransferUtils
import app.data.model.MessageDetail
import cs.android.imr.AppPreferences
import java.util.Date
import java.util.UUID

/**
 * Chat bubble for a single message.
 */
class MessageBubble(
    messageWithMinStatus: MessageDetail,
    val outgoing: Boolean
) : ItemMatcher {

    val conversationId: UUID
    val messageId: UUID
    val ownerId: UUID
    val isOwnMessage: Boolean
    var type: MessageType
        private set
    val createdAt: Date
    val text: String
    val body: String?
    val filePath: String?
    val fileSize: Long
    private val hash: String?
    private val unread: Boolean
    val isMultiImageHidden: Boolean
    val status: Int?
    var multiImageSet: Boolean = false
        private set
    var multiImageId: UUID? = null

    // Marks this bubble as part of a multi-image group.
    fun setMultiImage(groupId: UUID) {
        multiImageId = groupId
        type = MessageType.MULTI_IMAGE
        multiImageSet = true
    }

    /**
     * Identity uses messageId plus the multi-image group.
     */
    override fun matches(other: Any?): Boolean {
        // There is no same-instance shortcut here. A bubble that joins a multi-image group becomes
        // a new item, because its group id changes.
        if (javaClass != other?.javaClass) return false

        other as MessageBubble

        if (messageId != other.messageId) return false
        if (multiImageId != other.multiImageId) return false

        return true
    }

    override fun accepts(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageBubble

        // Only the four fields that ChatDiffCallback can send as a payload are compared, so
        // changes to body, type or fileSize alone leave the row as it is.
        return text == other.text
                && filePath == other.filePath
                && status == other.status
                && multiImageId == other.multiImageId
    }

    init {
        // When the detail has no message, require throws IllegalArgumentException with this text.
        require(messageWithMinStatus.message != null) {
            "Message cannot be null"
        }
        val message = messageWithMinStatus.message!!
        val file = messageWithMinStatus.file
        conversationId = message.conversationId
        messageId = message.messageId
        ownerId = message.authorId
        // The message counts as the user's own when its author id equals this device's UUID.
        isOwnMessage = ownerId == AppPreferences.getInstance().getDeviceUuid()
        type = when {
            file == null -> MessageType.TEXT
            FileTransferUtils.isImageExtension(file.type) -> MessageType.IMAGE
            else -> MessageType.DOC
        }
        text = message.text
        createdAt = message.date
        unread = message.isUnread
        if (file != null) {
            body = file.name
            // fall back to the preview when the file path is empty or marks a failed transfer
            val fp = if (file.filePath == "error") "" else file.filePath
            // An empty file path falls back to the preview path, and the bubble is then marked
            // isMultiImageHidden.
            filePath = if (fp.isEmpty()) file.previewFilePath else fp
            fileSize = file.size
            hash = file.hash
            isMultiImageHidden = fp.isEmpty()
        } else {
            body = null
            filePath = null
            // -1 marks a bubble with no file.
            fileSize = -1L
            hash = null
            isMultiImageHidden = false
        }
        // The status may be null, and getStatusText then gives Unknown Status.
        this.status = messageWithMinStatus.status
    }

    fun getStatusText(): String {
        // Failed (-1) and Pending (1) are checked first, and 2, 3 and 4 give Sent, Delivered and
        // Read. Null or any other number gives Unknown Status; for example, status 3 gives
        // Delivered.
        return when {
            isFailed() -> {
                "Failed"
            }

            isPending() -> {
                "Pending"
            }

            status == 2 -> {
                "Sent"
            }

            status == 3 -> {
                "Delivered"
            }

            status == 4 -> {
                "Read"
            }

            else -> {
                "Unknown Status"
            }
        }
    }

    fun isSent(): Boolean {
        // Every status above 1 counts as sent, so Delivered (3) and Read (4) also return true,
        // while null, -1 and 1 return false.
        return status != null && status > 1
    }

    fun isPending(): Boolean {
        return status == 1
    }

    fun isFailed(): Boolean {
        return status == -1
    }
}
