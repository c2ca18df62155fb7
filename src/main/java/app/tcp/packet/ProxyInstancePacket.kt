/*
 * ProxiedPacket of type PROXY_INSTANCE that only sends points of interest. It can also be rebuilt
 * from a received type byte and packet.
 */
package app.tcp.packet

import io.ktor.utils.io.core.ByteReadPacket
import cs.android.voip.comms.tcp.Control.PointOfInterest
import cs.android.voip.comms.tcp.MessageType
import java.util.UUID

class ProxyInstancePacket : ProxiedPacket {
    constructor(toUuid: UUID, poi: PointOfInterest
    ) : super(MessageType.PROXY_INSTANCE, toUuid, poi)

    constructor(
        type: Byte, packet: ByteReadPacket
    ) : super(type, packet)
}
