package app.viewmodel

import app.voip.state.ChannelState
import java.util.UUID

/** The channel the device is in: the scope of channel chat. */
object ChannelSession {
    fun getScope(): UUID? = ChannelState.channelUuid
}
