/*
 * Packs a Tone, TextToSpeechMessage, PointOfInterest or Command into a ProxiedPayload tagged with
 * a numeric type code, and sends it as an AddressedPacket to a target UUID. Each typed constructor
 * wraps its message with the matching companion function, then calls the private constructor,
 * which serialises the ProxiedPayload as the packet body. On receipt, the byte-and-packet
 * constructor keeps the raw packet; parseProxiedPayload decodes the body and unwrap maps the code
 * back to a message. Subclasses fix the MessageType and choose which message kinds they accept.
 */
package app.tcp.packet

import io.ktor.utils.io.core.ByteReadPacket
import app.tcp.base.AddressedPacket
import cs.android.voip.comms.tcp.Control.Command
import cs.android.voip.comms.tcp.Control.PointOfInterest
import cs.android.voip.comms.tcp.Control.ProxiedPayload
import cs.android.voip.comms.tcp.Control.TextToSpeechMessage
import cs.android.voip.comms.tcp.Control.Tone
import cs.android.voip.comms.tcp.MessageType
import cs.android.voip.comms.tcp.ProxiedPayloadDsl
import java.util.UUID

abstract class ProxiedPacket : AddressedPacket {

    // Proxied payload type codes: 1 text-to-speech, 2 tone, 3 point of interest, 4 command
    companion object {
        /**
         * Each code set in a wrap function must match its branch in unwrap. If they differ, a
         * received message is parsed as the wrong type or comes back as null.
         */
        fun wrapTone(
            tone: Tone
        ) = ProxiedPayloadDsl.create(ProxiedPayload.newBuilder()).apply {
            type = 2
            payload = tone.toByteString()
        }.build()

        fun wrapTextToSpeech(
            ttsMessage: TextToSpeechMessage
        ) = ProxiedPayloadDsl.create(ProxiedPayload.newBuilder()).apply {
            type = 1
            payload = ttsMessage.toByteString()
        }.build()

        fun wrapPointOfInterest(
            poi: PointOfInterest
        ) = ProxiedPayloadDsl.create(ProxiedPayload.newBuilder()).apply {
            type = 3
            payload = poi.toByteString()
        }.build()

        fun wrapCommand(
            command: Command
        ) = ProxiedPayloadDsl.create(ProxiedPayload.newBuilder()).apply {
            type = 4
            payload = command.toByteString()
        }.build()

        /**
         * Picks the parser from the type code. An unknown code gives null, but a known code with
         * malformed data throws. The result is Any?, so callers must check the concrete type; for
         * example, code 4 yields a Command.
         */
        fun unwrap(
            proxiedPayload: ProxiedPayload
        ) = when  (proxiedPayload.type) {
            2 ->
                Tone.parseFrom(proxiedPayload.data)
            1 ->
                TextToSpeechMessage.parseFrom(proxiedPayload.data)
            3 ->
                PointOfInterest.parseFrom(proxiedPayload.data)
            4 ->
                Command.parseFrom(proxiedPayload.data)
            else -> null
        }
    }

    constructor(type: MessageType, toUuid: UUID, tone: Tone
    ) : this(type, toUuid, wrapTone(tone))
    constructor(type: MessageType, toUuid: UUID, ttsMessage: TextToSpeechMessage
    ) : this(type, toUuid, wrapTextToSpeech(ttsMessage))
    constructor(type: MessageType, toUuid: UUID, poi: PointOfInterest
    ) : this(type, toUuid, wrapPointOfInterest(poi))
    constructor(type: MessageType, toUuid: UUID, command: Command
    ) : this(type, toUuid, wrapCommand(command))
    /**
     * Private, so every outgoing payload goes through one of the wrap functions and always carries
     * a type code.
     */
    private constructor(type: MessageType, toUuid: UUID, payload: ProxiedPayload
    ) : super(type, toUuid, payload.toByteArray())

    constructor(
        type: Byte, packet: ByteReadPacket
    ) : super(type, packet)

    /**
     * Throws if the body is not a valid ProxiedPayload, and returns null only for an unrecognised
     * type code.
     */
    fun parsePayload() : Any? {
        val proxiedPayload = parseProxiedPayload()
        return unwrap(proxiedPayload)
    }

    fun parseProxiedPayload(): ProxiedPayload {
        return ProxiedPayload.parseFrom(payloadBytes())
    }
}
