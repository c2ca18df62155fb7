/*
 * ProxiedPacket with the PROXY_CHANNEL message type. For sending it accepts tones, text-to-speech
 * messages and points of interest, and it can be rebuilt from a received type byte and packet. It
 * has no Command constructor.
 */
package app.tcp.packet

import io.ktor.utils.io.core.ByteReadPacket
import cs.android.voip.comms.tcp.Control.PointOfInterest
import cs.android.voip.comms.tcp.Control.TextToSpeechMessage
import cs.android.voip.comms.tcp.Control.Tone
import cs.android.voip.comms.tcp.MessageType
import java.util.UUID

class ProxyChannelPacket : ProxiedPacket {

    constructor(toUuid: UUID, tone: Tone
    ) : super(MessageType.PROXY_CHANNEL, toUuid, tone)

    constructor(toUuid: UUID, ttsMessage: TextToSpeechMessage
    ) : super(MessageType.PROXY_CHANNEL, toUuid, ttsMessage)

    constructor(toUuid: UUID, poi: PointOfInterest
    ) : super(MessageType.PROXY_CHANNEL, toUuid, poi)

    constructor(
        type: Byte, packet: ByteReadPacket
    ) : super(type, packet)
}
