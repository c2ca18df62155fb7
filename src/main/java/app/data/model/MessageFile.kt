/*
 * Room table describing a stored file by fileId: name, type, byte size, hash, and paths to the
 * file and its preview.
 */
package app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "message_file")
data class MessageFile (
    @PrimaryKey
    val fileId: UUID,
    val name: String,
    val type:String,
    val size:Long,
    val hash:String,
    val filePath:String,
    val previewFilePath:String
)
