/*
 * ProxiedPacket of type PROXY_DIRECT that sends a point of interest or a command to a UUID. It can
 * also be rebuilt from a received type byte and packet.
 */
package app.tcp.packet

import io.ktor.utils.io.core.ByteReadPacket
import cs.android.voip.comms.tcp.Control.Command
import cs.android.voip.comms.tcp.Control.PointOfInterest
import cs.android.voip.comms.tcp.MessageType
import java.util.UUID

class ProxyDirectPacket : ProxiedPacket {
    constructor(toUuid: UUID, poi: PointOfInterest
    ) : super(MessageType.PROXY_DIRECT, toUuid, poi)
    constructor(toUuid: UUID, command: Command
    ) : super(MessageType.PROXY_DIRECT, toUuid, command)
    constructor(
        type: Byte, packet: ByteReadPacket
    ) : super(type, packet)
}
