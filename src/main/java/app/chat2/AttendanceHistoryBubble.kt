/*
 * Chat list entry for an attendance record; matches and accepts run the same test, comparing the
 * metadata string and the date.
 */
package app.chat2

import java.util.Date

class AttendanceHistoryBubble(val attendanceMeta: String, val date: Date) : ItemMatcher {
    /**
     * Identity and content are one test, so any field change makes a new item.
     */
    override fun matches(other: Any?): Boolean {
        return accepts(other)
    }

    override fun accepts(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AttendanceHistoryBubble

        if (attendanceMeta != other.attendanceMeta) return false
        if (date != other.date) return false

        return true
    }
}
