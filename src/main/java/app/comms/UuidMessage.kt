package app.comms

import io.ktor.utils.io.core.ByteReadPacket
import app.tcp.packet.CommandPacket
import cs.android.voip.comms.tcp.MessageType
import java.util.UUID

/**
 * A message carrying an id in the frame header. Application data (hasApplicationData) is encrypted
 * with the shared password; the server only reads the id.
 */
abstract class UuidMessage : CommandPacket {
    constructor(type: MessageType, id: UUID, payload: ByteArray, hasApplicationData: Boolean = true) :
            super(type, payload, hasApplicationData, id)

    constructor(type: Byte, packet: ByteReadPacket) : super(type, packet)

    open fun expectsReply(): Boolean = false

    override fun requiresAck(): Boolean = expectsReply()
}
