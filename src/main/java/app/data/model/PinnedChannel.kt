/*
 * Room entity for the pinned_channel table, holding only a uuid primary key.
 */
package app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "pinned_channel")
data class PinnedChannel(
    @PrimaryKey
    val id: UUID
)
