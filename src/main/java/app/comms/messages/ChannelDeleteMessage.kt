/*
 * A UUID-addressed delete request whose payload is the serialized ChannelDeleteRequest, which the
 * companion builds from a channel UUID.
 */
package app.comms.messages

import app.comms.UuidMessage
import app.net.UuidUtils
import cs.android.voip.comms.tcp.ChannelDeleteRequestDsl
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import java.util.UUID

class ChannelDeleteMessage(
    uuid: UUID,
    request: Control.ChannelDeleteRequest,
) : UuidMessage(
    type = MessageType.CHANNEL_DELETE_REQUEST,
    id = uuid,
    payload = request.toByteArray(),
    hasApplicationData = false
) {
    private var deleteRequested = false

    /**
     * The reply expectation follows the private deleteRequested flag.
     */
    override fun expectsReply(): Boolean {
        return deleteRequested
    }

    companion object {
        fun buildRequest(
            channelUuid: UUID,
        ): Control.ChannelDeleteRequest {
            // Only the channel UUID goes into the request, as protobuf bytes.
            val request = ChannelDeleteRequestDsl.create(Control.ChannelDeleteRequest.newBuilder())
            request.payload = UuidUtils.toProtoBytes(channelUuid)
            return request.build()
        }
    }
}
