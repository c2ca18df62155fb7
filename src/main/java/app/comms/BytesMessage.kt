package app.comms

import app.tcp.packet.CommandPacket
import cs.android.voip.comms.tcp.MessageType

/** A message the server reads itself: plain payload, no uuid. */
abstract class BytesMessage(type: MessageType, payload: ByteArray) : CommandPacket(type, payload) {
    open fun messageTypeOf(value: Byte): MessageType = super.toPacketType(value)

    override fun toPacketType(value: Byte): MessageType = messageTypeOf(value)
}
