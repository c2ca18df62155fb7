package app.channels

import java.util.UUID

/** A channel row: the same item as [ChannelInfo] (made by ChannelInfo.fromChannel). */
typealias ChannelRow = ChannelInfo

/** The Lobby row; count is the number of users in no channel. */
class LobbyItem(val count: Int) : ListItem()

/** The Dispatchers row; count is the number of users in the fallback channel. */
class DispatchersItem(val count: Int) : ListItem()

/** The header above the regular channels. */
class HeaderItem : ListItem()

/** The "[Empty]" placeholder under an expanded Lobby with no users. */
class EmptyItem : ListItem()

/** A label row with up to two images; viewType is the indent step. */
open class LabelViewData(
    val label: String,
    val viewType: Int,
    val imageResourceId: Int? = null,
    val secondImageResourceId: Int? = null
) : ListItem()

object GlobalChannels {
    /** The Lobby (users in no channel): the same uuid as the Lobby row in PeerAdapter. */
    val globalUuid: UUID = PeerAdapter.NIL_UUID
}
