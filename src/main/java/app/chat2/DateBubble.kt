/*
 * Date separator entry compared only by its date, so two entries that differ only in the sticky
 * flag count as equal.
 */
package app.chat2

import java.util.Date

class DateBubble(val date: Date, val sticky: Boolean) : ItemMatcher {
    override fun matches(other: Any?): Boolean {
        return accepts(other)
    }

    override fun accepts(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DateBubble

        if (date != other.date) return false

        return true
    }
}
