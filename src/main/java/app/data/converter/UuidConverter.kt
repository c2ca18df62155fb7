package app.data.converter

import androidx.room.TypeConverter
import java.util.UUID

/**
 * Room stores UUIDs as their string form.
 */
class UuidConverter {
    @TypeConverter
    fun fromUuid(uuid: UUID?): String? = uuid?.toString()

    @TypeConverter
    fun toUuid(value: String?): UUID? = value?.let { UUID.fromString(it) }
}
