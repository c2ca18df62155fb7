/*
 * Room table holding one status integer per message and destination user. The composite key allows
 * one row per pair, and destinationUserId is indexed.
 */
package app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.UUID

@Entity(tableName = "message_delivery_status", primaryKeys = ["messageId", "destinationUserId"])
data class MessageDeliveryStatus (
    val messageId: UUID,
    @ColumnInfo(index = true)
    val destinationUserId: UUID,
    val status:Int,
)
