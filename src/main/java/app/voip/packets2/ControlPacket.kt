/*
 * A CommandPacket base that reports itself authenticated and unencrypted, and maps its type byte
 * to a UdpMessageType through forNumber on the byte's integer value.
 */
package app.voip.packets2

import io.ktor.utils.io.core.ByteReadPacket
import app.voip.packets.CommandPacket
import cs.android.voip.comms.tcp.UdpMessageType

abstract class ControlPacket(b: Byte, packet: ByteReadPacket) : CommandPacket(b, packet) {
    override fun isAuthenticated(): Boolean {
        return true
    }

    override fun isEncrypted(): Boolean {
        return false
    }

    override fun messageType(b: Byte): UdpMessageType {
        return UdpMessageType.forNumber(b.toInt())
    }

    companion object
}
