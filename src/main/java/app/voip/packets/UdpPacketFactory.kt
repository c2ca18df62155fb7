/*
 * Turns a received datagram into a typed packet. A leading 4-byte int gives the end offset, the
 * buffer is limited to that offset, and the next byte selects keep-alive, audio or NAT negotiation
 * construction. Disconnect, unrecognized and unknown types, short buffers and bad lengths yield
 * null.
 */
package app.voip.packets

import android.util.Log
import cs.android.voip.comms.tcp.UdpMessageType
import io.ktor.utils.io.core.ByteReadPacket
import java.net.DatagramPacket
import java.nio.ByteBuffer

object UdpPacketFactory {
    fun parse(datagramPacket:DatagramPacket):CommandPacket?{
        val bb = ByteBuffer.wrap(datagramPacket.data)
        if (bb.remaining() < Int.SIZE_BYTES) return null
        val end = bb.int
        // The end offset counts from the start of the data array, so it must exceed 4 and fit
        // within the capacity. For example, 4, or 2000 in a 1500-byte array, is rejected.
        if (end <= bb.position() || end > bb.capacity()) {
            Log.e("UdpPacketFactory", "Invalid packet length $end")
            return null
        }
        bb.limit(end)
        val packetBuffer = ByteReadPacket(bb)
        var p: CommandPacket? = null
        try {
            val b = packetBuffer.readByte()
            val m = UdpMessageType.forNumber(b.toInt()) ?: return null

            when(m){
                UdpMessageType.KEEP_ALIVE_UDP-> p = KeepAlivePacket(b,packetBuffer)
                UdpMessageType.OPUS_FRAME -> p = AudioPacket(b,packetBuffer)
                UdpMessageType.NAT_NEGOTIATION-> p = NatNegotiationPacket(b,packetBuffer)
                UdpMessageType.DISCONNECT-> Log.e("UdpPacketFactory","Unexpected packet type $m")
                UdpMessageType.UNRECOGNIZED-> Log.e("UdpPacketFactory","UNRECOGNIZED packet type ${b}")
            }

            // A CRC failure is only logged, and the packet is still returned.
            if (p != null && p.crcValid == false) {
                Log.e("UdpPacketFactory", "packet failed CRC check $m")
            }
        }finally {
            packetBuffer.release()
        }
        return p
    }
}
