/*
 * Room table of users keyed by userId; avatarId defaults to 0 when omitted.
 */
package app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "user")
data class User (
    @PrimaryKey
    val userId: UUID,
    val name: String,
    val avatarId: Int = 0
)
