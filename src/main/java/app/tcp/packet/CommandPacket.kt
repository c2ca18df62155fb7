package app.tcp.packet

import io.ktor.utils.io.core.ByteReadPacket
import com.google.protobuf.ByteString
import cs.android.voip.comms.tcp.MessageType
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.core.readInt
import io.ktor.utils.io.core.readLong
import java.nio.ByteBuffer
import java.util.UUID
import java.util.zip.CRC32

/**
 * TCP control frame, integers big-endian:
 *   int32 frame length, these 4 bytes included (TlsConnector strips it; TcpPacketFactory gets the rest)
 *   int8  type (MessageType number)
 *   int8  flags: 1 = payload encrypted, 2 = uuid present, 4 = ack required
 *   16    uuid (only with flag 2: the addressee of Proxy/Relay/Forward packets, the id of Uuid messages)
 *   int32 payload length n, then n payload bytes; an encrypted payload is AES-256-CBC (PBKDF2 key from the
 *         shared password set by setPassword, salt AesCbcCipher.salt) ciphertext followed by its 16-byte IV
 *   int32 CRC-32 of the bytes from the type byte to the end of the payload
 */
abstract class CommandPacket {

    val typeByte: Byte
    val uuid: UUID?
    val isEncrypted: Boolean
    private val raw: ByteArray
    private val ackFlag: Boolean
    private val crcValid: Boolean

    constructor(type: Byte, packet: ByteReadPacket) {
        typeByte = type
        val flags = packet.readByte().toInt()
        isEncrypted = flags and FLAG_ENCRYPTED != 0
        ackFlag = flags and FLAG_ACK != 0
        uuid = if (flags and FLAG_UUID != 0) UUID(packet.readLong(), packet.readLong()) else null
        raw = packet.readBytes(packet.readInt())
        crcValid = packet.readInt() == crc(flags)
    }

    constructor(type: MessageType, payload: ByteArray, isEncrypted: Boolean = false, uuid: UUID? = null) {
        typeByte = type.number.toByte()
        this.uuid = uuid
        this.isEncrypted = isEncrypted
        raw = if (isEncrypted) payload.encrypt()!!.toByteArray() else payload
        ackFlag = false
        crcValid = true
    }

    open fun toPacketType(value: Byte): MessageType = MessageType.forNumber(value.toInt())

    val type: MessageType get() = toPacketType(typeByte)

    /** The payload as it travels. */
    fun rawBytes(): ByteArray = raw

    /** The payload, decrypted when it travels encrypted. */
    open fun payloadBytes(): ByteArray = if (isEncrypted) ByteString.copyFrom(raw).decrypt()!! else raw

    open fun requiresAck(): Boolean = ackFlag

    fun isCrcValid(): Boolean = crcValid

    private fun flags() = (if (isEncrypted) FLAG_ENCRYPTED else 0) or
            (if (uuid != null) FLAG_UUID else 0) or (if (requiresAck()) FLAG_ACK else 0)

    private fun body(flags: Int): ByteBuffer =
        ByteBuffer.allocate(2 + (if (uuid != null) 16 else 0) + 4 + raw.size).apply {
            put(typeByte)
            put(flags.toByte())
            uuid?.let { putLong(it.mostSignificantBits); putLong(it.leastSignificantBits) }
            putInt(raw.size)
            put(raw)
        }

    private fun crc(flags: Int): Int = CRC32().apply { update(body(flags).array()) }.value.toInt()

    /** The whole frame, length prefix included, ready for TlsConnector.send. */
    fun toBytes(): ByteArray {
        val flags = flags()
        val body = body(flags).array()
        return ByteBuffer.allocate(4 + body.size + 4).putInt(8 + body.size).put(body).putInt(crc(flags)).array()
    }

    companion object {
        const val FLAG_ENCRYPTED = 1
        const val FLAG_UUID = 2
        const val FLAG_ACK = 4

        private var password = ""

        fun setPassword(password: String) {
            this.password = password
        }

        /** The shared password packet payloads are encrypted with. */
        fun encryptionKey(): String = password
    }
}
