/*
 * Decodes the payloads of control packets the server sends. Each class takes the type byte and the
 * rest of the frame. CommandPacket reads the flags, uuid, payload and CRC, then the subclass
 * parses payloadBytes() once at construction, decrypted when the frame is flagged. Most use the
 * generated protobuf parsers. The error, channel list and channel delta messages are walked tag by
 * tag through readFields, which passes each field number to a callback and skips any field the
 * callback declines. A malformed payload makes the constructor throw from the protobuf reader.
 */
package app.tcp.control

import io.ktor.utils.io.core.ByteReadPacket
import app.tcp.packet.CommandPacket
import com.google.protobuf.CodedInputStream
import cs.android.voip.comms.tcp.ChannelDeltaType
import cs.android.voip.comms.tcp.Control.Channel
import cs.android.voip.comms.tcp.Control.PeerIdentityStateList
import cs.android.voip.comms.tcp.Control.PeerIdentityStateListDelta
import cs.android.voip.comms.tcp.Control.PeerLocationList
import cs.android.voip.comms.tcp.Control.PeerLocationListDelta
import cs.android.voip.comms.tcp.Control.PublicEndpoint
import cs.android.voip.comms.tcp.Control.ServerDetails
import cs.android.voip.comms.tcp.ErrorCode

/** Reads a protobuf message field by field; fields `read` does not take are skipped. */
private inline fun readFields(bytes: ByteArray, read: (field: Int, input: CodedInputStream) -> Boolean) {
    val input = CodedInputStream.newInstance(bytes)
    // A tag packs the field number in its high bits and the wire type in its low three bits.
    // readTag returns 0 at the end of the input, which ends the loop.
    var tag = input.readTag()
    while (tag != 0) {
        // When the callback returns true, it has already read the value itself. Otherwise
        // skipField consumes the value using the wire type in the tag, so the stream stays
        // aligned. Example: tag 10 is field 10 ushr 3 = 1 with wire type 2 (length-delimited).
        if (!read(tag ushr 3, input)) input.skipField(tag)
        tag = input.readTag()
    }
}

/** CHANNEL_LIST payload, encoded as the message `{ repeated Channel channel = 1; }`. */
class ChannelList(val channelList: List<Channel>)

/** CHANNEL_LIST_DELTA payload, encoded as `{ ChannelDeltaType delta_type = 1; Channel channel = 2; }`. */
class ChannelListDelta(val deltaType: ChannelDeltaType, val channel: Channel)

class ServerDetailsPacket(type: Byte, packet: ByteReadPacket) : CommandPacket(type, packet) {
    val payload: ServerDetails = ServerDetails.parseFrom(payloadBytes())
}

/** SERVER_MESSAGE, encoded as `{ ErrorCode code = 1; }`. */
class ErrorPacket(type: Byte, packet: ByteReadPacket) : CommandPacket(type, packet) {
    /**
     * Stays TIME_OUT when the payload carries no field 1.
     */
    val code: ErrorCode

    init {
        var code = ErrorCode.TIME_OUT
        // A number outside the known ErrorCode values becomes UNRECOGNIZED. If field 1 is
        // repeated, the last value wins.
        readFields(payloadBytes()) { field, input ->
            (field == 1).also { if (it) code = ErrorCode.forNumber(input.readEnum()) ?: ErrorCode.UNRECOGNIZED }
        }
        // A local var is filled first because the lambda may not assign the member val itself.
        this.code = code
    }
}

class UserListPacket(type: Byte, packet: ByteReadPacket) : CommandPacket(type, packet) {
    val payload: PeerIdentityStateList = PeerIdentityStateList.parseFrom(payloadBytes())
}

class PeerDeltaPacket(type: Byte, packet: ByteReadPacket) : CommandPacket(type, packet) {
    val payload: PeerIdentityStateListDelta = PeerIdentityStateListDelta.parseFrom(payloadBytes())
}

class PeerListPacket(type: Byte, packet: ByteReadPacket) : CommandPacket(type, packet) {
    val payload: PeerLocationList = PeerLocationList.parseFrom(payloadBytes())
}

class LocationDeltaPacket(type: Byte, packet: ByteReadPacket) : CommandPacket(type, packet) {
    val payload: PeerLocationListDelta = PeerLocationListDelta.parseFrom(payloadBytes())
}

class ChannelListPacket(type: Byte, packet: ByteReadPacket) : CommandPacket(type, packet) {
    /**
     * Each occurrence of field 1 is one length-delimited Channel, appended in wire order. An empty
     * payload gives an empty list.
     */
    val payload: ChannelList = ArrayList<Channel>().let { channels ->
        readFields(payloadBytes()) { field, input ->
            (field == 1).also { if (it) channels.add(Channel.parseFrom(input.readBytes())) }
        }
        ChannelList(channels)
    }
}

class ChannelDeltaPacket(type: Byte, packet: ByteReadPacket) : CommandPacket(type, packet) {
    val payload: ChannelListDelta

    init {
        var deltaType = ChannelDeltaType.ADD // proto3: an absent enum field reads as 0
        // Without field 2, the delta carries the default, empty Channel.
        var channel = Channel.getDefaultInstance()
        readFields(payloadBytes()) { field, input ->
            when (field) {
                // An unknown delta number becomes UNRECOGNIZED rather than null.
                1 -> deltaType = ChannelDeltaType.forNumber(input.readEnum()) ?: ChannelDeltaType.UNRECOGNIZED
                2 -> channel = Channel.parseFrom(input.readBytes())
                else -> return@readFields false
            }
            // True tells readFields the value was consumed. Any other field returns false above
            // and is skipped.
            true
        }
        payload = ChannelListDelta(deltaType, channel)
    }
}

/** CHANNEL_ACKNOWLEDGEMENT: the channel joined. */
class ChannelInfoPacket(type: Byte, packet: ByteReadPacket) : CommandPacket(type, packet) {
    val payload: Channel = Channel.parseFrom(payloadBytes())
}

class EndpointPacket(type: Byte, packet: ByteReadPacket) : CommandPacket(type, packet) {
    val payload: PublicEndpoint = PublicEndpoint.parseFrom(payloadBytes())
}
