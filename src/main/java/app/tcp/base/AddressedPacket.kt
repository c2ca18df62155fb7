/*
 * Gives CommandPacket subclasses two constructors: one decodes a received packet by its type byte,
 * the other builds an outgoing packet for toUuid with false as its third argument.
 */
package app.tcp.base

import io.ktor.utils.io.core.ByteReadPacket
import app.tcp.packet.CommandPacket
import cs.android.voip.comms.tcp.MessageType
import java.util.UUID

/** A packet the server passes on to toUuid. */
abstract class AddressedPacket : CommandPacket {
    constructor(type: Byte, packet: ByteReadPacket) : super(type, packet)
    constructor(type: MessageType, toUuid: UUID, payload: ByteArray) : super(type, payload, false, toUuid)
}
