package app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * conversationId is indexed for fetching a conversation's messages; isUnread (column unread) is
 * the only mutable field.
 */
@Entity(tableName = "message")
data class Message (
    @PrimaryKey
    val messageId: UUID,
    @ColumnInfo(index = true)
    val conversationId: UUID,
    val authorId: UUID,
    val text: String,
    val date: Date,
    @ColumnInfo(name = "unread")
    var isUnread:Boolean
)
