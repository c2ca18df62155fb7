/*
 * Holds one channel's details as a list item, with the lock, connection and encryption flags kept
 * private and exposed through read-only properties. The companion builds one from a LocalChannel,
 * adding a signal strength and lock flag from the caller.
 */
package app.channels

import app.channel2.LocalChannel
import java.util.UUID

class ChannelInfo(
    val uuid: UUID,
    name: String,
    val type: Short,
    val ownerUuid: UUID,
    private val encrypted: Boolean,
    val signalStrength: Int,
    private val locked: Boolean,
    private val connected: Boolean
) : ListItem() {
    /**
     * Only code inside ChannelInfo can reassign the name.
     */
    var name: String = name
        private set

    val isLocked: Boolean
        get() = this.locked

    val isConnected: Boolean
        get() = this.connected

    val isEncrypted: Boolean
        get() = this.encrypted

    companion object {
        fun fromChannel(channel: LocalChannel, signalStrength: Int, locked: Boolean): ChannelInfo {
            // toShort keeps only the low 16 bits, so a channel number of 40000 becomes -25536.
            return ChannelInfo(
                channel.uuid,
                channel.name,
                channel.number.toShort(),
                channel.ownerUuid,
                channel.isPrivate,
                signalStrength,
                locked,
                channel.isPinned
            )
        }
    }
}
