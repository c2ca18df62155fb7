package app.voip.packets

import app.voip.packets2.ControlPacket
import cs.android.voip.comms.tcp.Control.NatNegotiation
import app.io.PacketBuffer

class NatNegotiationPacket(incoming:Byte, packet: PacketBuffer) : ControlPacket(incoming,packet) {
    /**
     * Reparses payload on each access; malformed bytes make parseFrom throw.
     */
    val natNegotiation: NatNegotiation get(){
        return NatNegotiation.parseFrom(payload)
    }
}
