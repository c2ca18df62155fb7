package converter

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room stores dates as epoch milliseconds.
 */
class DateConverter {
    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
}
