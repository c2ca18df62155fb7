package app.tcp.packet

import app.io.PacketBuffer
import app.tcp.base.AddressedPacket

/**
 * Built only from a type byte and an existing buffer; there is no constructor that composes a new
 * packet.
 */
class RelayPacket : AddressedPacket {
    constructor(type: Byte, packet: PacketBuffer) : super(type, packet)
}
