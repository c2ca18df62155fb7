/*
 * Room table row for a conversation, keyed by conversationId and carrying isDirect.
 */
package app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "conversation")
data class Conversation (
    @PrimaryKey
    val conversationId: UUID,
    val isDirect:Boolean
)
