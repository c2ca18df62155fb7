/*
 * Room join table linking conversations to users. The composite key forbids duplicate pairs, and
 * userId is indexed for lookups by user.
 */
package app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.UUID

@Entity(tableName = "conversation_participant", primaryKeys = ["conversationId", "userId"])
data class ConversationParticipant(
    val conversationId: UUID,
    @ColumnInfo(index = true)
    val userId: UUID
)
