/*
 * Keep-alive data packet. Outgoing packets serialize a UdpKeepAlive protobuf as their payload, and
 * keepAlive parses the payload again on each read, so a malformed payload throws there.
 */
package app.voip.packets

import app.voip.packets2.DataPacket
import cs.android.voip.comms.tcp.Control.UdpKeepAlive
import cs.android.voip.comms.tcp.UdpMessageType
import java.util.UUID
import io.ktor.utils.io.core.ByteReadPacket

class KeepAlivePacket : DataPacket {
    constructor(uuid: UUID, helo: UdpKeepAlive):super(UdpMessageType.KEEP_ALIVE_UDP, uuid,helo.toByteArray())
    constructor(incoming: Byte, packet: ByteReadPacket):super(incoming,packet)
    val keepAlive:UdpKeepAlive get(){
        return UdpKeepAlive.parseFrom(payload)
    }
}
