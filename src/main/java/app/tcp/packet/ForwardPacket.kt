/*
 * Rebuilds a received AddressedPacket from its type byte and packet, adding nothing else.
 */
package app.tcp.packet

import io.ktor.utils.io.core.ByteReadPacket
import app.tcp.base.AddressedPacket

class ForwardPacket : AddressedPacket {
    constructor(type: Byte, packet: ByteReadPacket) : super(type, packet)
}
