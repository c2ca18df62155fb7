package cs.android.imr.ui.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import app.channel2.LocalChannel
import app.util2.DensityUtil
import java.util.UUID

class ChannelItemFlow(context: Context,
                      attributes: AttributeSet) : Flow(context, attributes) {

    interface OnChannelClickListener {
        fun onChannelSelected(channel: LocalChannel)
    }

    //The default lobby channel pinned to zero will be added to the top of the channel list.
    private fun withLobby(channels: List<LocalChannel>): List<LocalChannel> {
        val lobbyChannel = LocalChannel(UUID(0, 0)).apply {
            name = "Lobby"
            number = 0
        }
        return mutableListOf<LocalChannel>().also { modifiedList ->
            modifiedList.add(lobbyChannel)
            modifiedList.addAll(channels)
        }
    }

    /**
     * The fixed 200x50 dp cells are sized for a single-column list, which matches WRAP_NONE.
     */
    private fun createChannelView(context: Context, channel: LocalChannel, callback: OnChannelClickListener): TextView {
        val textView = TextView(context)
        textView.layoutParams = ViewGroup.LayoutParams(DensityUtil.dpToPx(200), DensityUtil.dpToPx(50))
        textView.textSize = 18f
        textView.text = channel.name
        textView.setOnClickListener {
            onChannelClick(callback, channel, it)
        }
        return textView
    }

    private fun onChannelClick(callback: OnChannelClickListener,
                               channel: LocalChannel,
                               view: View) {
        callback.onChannelSelected(channel)
    }

    /**
     * Populates the child views with channel items.
     * @param parentView - the layout to place views on.
     * @param channels - the channels to display.
     * @param callback - the callback listener to handle the item click events.
     */
    fun populate(parentView: ViewGroup, channels: List<LocalChannel>, callback: OnChannelClickListener) {
        // WRAP_NONE lays all items in one chain without wrapping.
        setWrapMode(WRAP_NONE)
        // Indices below refer to this list, where the lobby is at 0, not to the channels argument.
        val allChannels = withLobby(channels)
        val ids = IntArray(allChannels.size)
        for (i in allChannels.indices) {
            // Private channels get no view and so cannot be selected.
            if (!allChannels[i].isPrivate) {
                val view = createChannelView(context, allChannels[i], callback)
                view.id = generateViewId()
                parentView.addView(view)
                ids[i] = view.id
            }
        }
        referencedIds = ids
    }

}
