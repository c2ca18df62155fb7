package app.tcp.base

import app.io.PacketBuffer
import app.tcp.packet.CommandPacket
import cs.android.voip.comms.tcp.MessageType
import java.util.UUID

/** A packet the server passes on to toUuid. */
abstract class AddressedPacket : CommandPacket {
    constructor(type: Byte, packet: PacketBuffer) : super(type, packet)
    constructor(type: MessageType, toUuid: UUID, payload: ByteArray) : super(type, payload, false, toUuid)
}
