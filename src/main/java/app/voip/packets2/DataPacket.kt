/*
 * A CommandPacket base that reports itself authenticated, unencrypted and reliable, and maps its
 * type byte through UdpMessageType.forNumber. It is built either from a type byte and packet, or
 * from a message type, UUID and payload bytes, with false passed to the superclass.
 */
package app.voip.packets2

import io.ktor.utils.io.core.ByteReadPacket
import app.voip.packets.CommandPacket
import cs.android.voip.comms.tcp.UdpMessageType
import java.util.UUID

abstract class DataPacket : CommandPacket {
    constructor(b: Byte, packet: ByteReadPacket) : super(b, packet) {}

    override fun messageType(b: Byte): UdpMessageType {
        return UdpMessageType.forNumber(b.toInt())
    }

    override fun isAuthenticated(): Boolean {
        return true
    }

    override fun isEncrypted(): Boolean {
        return false
    }

    override fun isReliable(): Boolean {
        return true
    }

    constructor(type: UdpMessageType, uuid: UUID, bytes: ByteArray)
    :
        super(type, uuid, bytes, false) {}

    companion object

}
