/*
 * Command packet of type DISCONNECT for a session UUID that always requires acknowledgement and
 * maps type bytes through UdpMessageType.
 */
package app.voip.packets

import cs.android.voip.comms.tcp.UdpMessageType
import java.util.UUID

class DisconnectPacket(uuid: UUID) : CommandPacket(UdpMessageType.DISCONNECT,uuid) {
    override val isAckRequired: Boolean get() = true

    override fun toType(b: Byte): UdpMessageType {
        return UdpMessageType.forNumber(b.toInt())
    }
}
