/*
 * Binds a chat date separator showing the date as month name, day and year, replaced by Today or
 * Yesterday when it falls on the current or previous day. The companion also compares two dates by
 * calendar day.
 */
package app.chat.attendance

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat2.DateBubble
import app.ui.binding.SpacerTextBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateHeaderViewHolder(private val binding: SpacerTextBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(date: DateBubble) {
        if (date.sticky) {
            binding.spacer.visibility = View.GONE
        }
        var displayDate = DateFormatHelper.displayFormat.format(date.date)
        // Compares formatted strings, so the time of day is ignored: any moment of the current
        // date formats the same as now.
        if( DateFormatHelper.isToday(displayDate)){
            displayDate = "Today"
        }
        else if(DateFormatHelper.isYesterday(displayDate)){
            displayDate = "Yesterday"
        }
        binding.text.text = displayDate
    }
    companion object DateFormatHelper{

        private val dateKeyFormat by lazy { SimpleDateFormat("ddMMyyyy", Locale.ENGLISH) }

        private val displayFormat by lazy { SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH) }

        private fun isToday(date: String): Boolean {
            val today = displayFormat.format(Date())
            return today == date
        }

        private fun isYesterday(date: String): Boolean {
            val calendar = Calendar.getInstance()
            calendar.setTime(Date())
            // Calendar.add rolls back across month and year edges; for example, the first day of a
            // year gives the last day of the previous year.
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            val yesterday = displayFormat.format(calendar.time)
            return yesterday == date
        }

        fun isSameDay(date1: Date, date2: Date): Boolean {
            // Two dates on the same day in the default time zone give equal ddMMyyyy keys,
            // whatever their hours.
            return dateKeyFormat.format(date1) == dateKeyFormat.format(date2)
        }

    }
}
