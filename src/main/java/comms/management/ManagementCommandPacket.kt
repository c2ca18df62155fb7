/*
 * Builds and reads management command packets for the TCP control channel. The factory methods
 * wrap a typed payload in a ManagementCommand protobuf: command type 1 moves a peer between
 * channels and type 0 resets an instance. The MANAGEMENT_COMMAND constructor serializes that
 * command into the packet's raw bytes. getPayload goes the other way: it parses the raw bytes back
 * into a ManagementCommand, then decodes its data by type.
 */
package comms.management

import app.net.UuidUtils
import app.voip.state.ChannelState
import io.ktor.utils.io.core.ByteReadPacket
import cs.android.voip.comms.tcp.Control.ManagementCommand
import cs.android.voip.comms.tcp.Control.MovePeerChannelPayload
import cs.android.voip.comms.tcp.Control.ResetInstancePayload
import cs.android.voip.comms.tcp.ManagementCommandBuilder
import cs.android.voip.comms.tcp.MessageType
import cs.android.voip.comms.tcp.MovePeerChannelPayloadBuilder
import cs.android.voip.comms.tcp.ResetInstancePayloadDsl
import java.util.UUID
import app.tcp.packet.CommandPacket as Packet

class ManagementCommandPacket : Packet {

    companion object Factory {
        fun createMovePeerChannelCommand(
            peerUuid: UUID,
            fromChannelUUID: UUID,
            toChannelUUID: UUID
        ): ManagementCommand {
            // Builds the payload first and stores it as serialized bytes, so the command carries
            // the move details opaquely.
            val builder = ManagementCommandBuilder.create(ManagementCommand.newBuilder()).apply {
                // command type 1: move a peer to another channel
                setCommandType(1)

                val channelPayload = MovePeerChannelPayloadBuilder.create(MovePeerChannelPayload.newBuilder()).apply {
                    setPeerUuid(UuidUtils.toProtoBytes(peerUuid))
                    setFromChannelUuid(UuidUtils.toProtoBytes(fromChannelUUID))
                    setToChannelUuid(UuidUtils.toProtoBytes(toChannelUUID))
                    // Stamps the current session's UUID as originator, read from ChannelState at
                    // build time.
                    setOriginatorUuid(UuidUtils.toProtoBytes(ChannelState.sessionUuid))
                }

                setPayload(channelPayload.build().toByteString())
            }

            return builder.build()
        }

        fun createResetInstanceCommand(
            instanceUuid: UUID,
        ): ManagementCommand {

            val builder = ManagementCommandBuilder.create(ManagementCommand.newBuilder()).apply {
                // command type 0: reset an instance
                setCommandType(0)

                // The reset payload holds nothing but the instance UUID in protobuf byte form.
                val channelPayload = ResetInstancePayloadDsl.create(ResetInstancePayload.newBuilder()).apply {
                    setPayload(UuidUtils.toProtoBytes(instanceUuid))
                }
                setPayload(channelPayload.build().toByteString())
            }

            return builder.build()
        }
    }

    /**
     * Only type 1 is decoded, into a MovePeerChannelPayload; type 0 and any unknown type give
     * null, so callers must handle a null payload.
     */
    private fun parsePayload(command: ManagementCommand): Any? {
        return when (command.type) {
            1 -> {
                MovePeerChannelPayload.parseFrom(command.data)
            }

            else -> null
        }

    }

    override fun toPacketType(value: Byte): MessageType {
        // Maps the raw type byte onto the protobuf enum by its number.
        return MessageType.forNumber(value.toInt())
    }

    /**
     * Parses the raw bytes afresh on every call; nothing is cached between calls.
     */
    fun getPayload(): Any? {
        return parsePayload(parseCommand())
    }

    fun parseCommand(): ManagementCommand {
        return ManagementCommand.parseFrom(rawBytes())
    }

    /**
     * Serializes the command at construction and tags it MANAGEMENT_COMMAND.
     */
    constructor(managementCommand: ManagementCommand) :
            super(MessageType.MANAGEMENT_COMMAND, managementCommand.toByteArray())

    /**
     * Wraps a received packet whose type byte has already been read.
     */
    constructor(type: Byte, packet: ByteReadPacket) : super(type, packet)
}
