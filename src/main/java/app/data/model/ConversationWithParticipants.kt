/*
 * Room relation result pairing a conversation row with the users reached through
 * conversation_participant. It matches conversationId there and userId in the user table.
 */
package app.data.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class ConversationWithParticipants (
    @Embedded val conversation: Conversation,
    @Relation(
        parentColumn = "conversationId",
        entityColumn = "userId",
        associateBy = Junction(ConversationParticipant::class)
    )
    val users: List<User>
)
