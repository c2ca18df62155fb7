/*
 * A UUID-addressed message whose payload is a two-byte big-endian short holding the channel state,
 * and which expects no reply.
 */
package app.comms.messages

import app.comms.UuidMessage
import cs.android.voip.comms.tcp.MessageType
import java.nio.ByteBuffer
import java.util.UUID

class ChannelChangeMessage(
    uuid: UUID,
    state: Short,
) : UuidMessage(
    type = MessageType.CHANNEL_CHANGE,
    id = uuid,
    payload = ByteBuffer.allocate(2).putShort(state).array(),
    hasApplicationData = false
) {
    override fun expectsReply(): Boolean {
        return false
    }

    companion object
}
