/*
 * Binds an attendance history row. It shows a joined or left banner chosen from the bubble's meta
 * text, plus the event time in the chat's time format.
 */
package app.chat.attendance

import androidx.recyclerview.widget.RecyclerView
import app.chat2.AttendanceHistoryBubble
import app.ui.binding.TextPairSpaceBinding
import chat.adapter.ChatAdapter

class HistoryBubbleViewHolder(private val binding: TextPairSpaceBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(attendanceHistoryBubble: AttendanceHistoryBubble) {
        // Only this exact marker means left; any other meta, null included, shows the joined
        // banner.
        if(attendanceHistoryBubble.attendanceMeta == "%%LEFT%%"){
            binding.secondText.text = "----------- You Left Channel -----------"
        }else{
            binding.secondText.text = "----------- You Joined Channel -----------"
        }
        binding.firstText.text = ChatAdapter.timeFormat.format(attendanceHistoryBubble.date)
    }
}
