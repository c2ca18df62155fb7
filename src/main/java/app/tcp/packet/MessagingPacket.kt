/*
 * Carries a MessagingPayload as a CONVERSATION ContentPacket. It is built unencrypted from a
 * payload for sending, or rebuilt from a received type byte and packet and parsed on demand.
 */
package app.tcp.packet

import io.ktor.utils.io.core.ByteReadPacket
import app.tcp.base.ContentPacket
import cs.android.voip.comms.tcp.Control.MessagingPayload
import cs.android.voip.comms.tcp.MessageType

class MessagingPacket : ContentPacket {
    constructor(
        messagingPayload: MessagingPayload
    ) : super(MessageType.CONVERSATION, messagingPayload.toByteArray(), isEncrypted = false)

    constructor(
        type: Byte, packet: ByteReadPacket
    ) : super(type, packet)

    /**
     * Returns false for every instance, whichever constructor built it.
     */
    override fun requiresAck(): Boolean {
        return false
    }

    /**
     * Decodes the body each time it is called, and throws if the bytes are not a valid
     * MessagingPayload.
     */
    fun parseMessagingPayload(): MessagingPayload {
        return MessagingPayload.parseFrom(payloadBytes())
    }
}
