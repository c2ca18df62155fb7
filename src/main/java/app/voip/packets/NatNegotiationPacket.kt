/*
 * Receive-side control packet whose payload is parsed as a NatNegotiation protobuf on every read
 * of natNegotiation, not once at construction.
 */
package app.voip.packets

import app.voip.packets2.ControlPacket
import cs.android.voip.comms.tcp.Control.NatNegotiation
import io.ktor.utils.io.core.ByteReadPacket

class NatNegotiationPacket(incoming:Byte, packet: ByteReadPacket) : ControlPacket(incoming,packet) {
    val natNegotiation: NatNegotiation get(){
        return NatNegotiation.parseFrom(payload)
    }
}
