package app.voip.packets

import io.ktor.utils.io.core.ByteReadPacket
import cs.android.voip.comms.tcp.UdpMessageType
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.core.readInt
import io.ktor.utils.io.core.readLong
import java.nio.ByteBuffer
import java.util.UUID
import java.util.zip.CRC32

/**
 * UDP datagram, integers big-endian:
 *   int32 datagram length, these 4 bytes included
 *   int8  type (UdpMessageType number)
 *   int8  flags: 1 = ack required
 *   16    sender uuid (the session uuid)
 *   int32 payload length n, then n payload bytes (audio is encrypted by AudioPayload itself)
 *   int32 CRC-32 of the bytes from the type byte to the end of the payload
 */
abstract class CommandPacket {

    val typeByte: Byte
    val uuid: UUID
    var payload: ByteArray?
    var crcValid: Boolean? = null
    private val ackRequired: Boolean

    constructor(b: Byte, packet: ByteReadPacket) {
        typeByte = b
        val flags = packet.readByte().toInt()
        ackRequired = flags and 1 != 0
        uuid = UUID(packet.readLong(), packet.readLong())
        payload = packet.readBytes(packet.readInt())
        crcValid = packet.readInt() == crc(flags)
    }

    constructor(type: UdpMessageType, uuid: UUID, payload: ByteArray, ackRequired: Boolean) {
        typeByte = type.number.toByte()
        this.uuid = uuid
        this.payload = payload
        this.ackRequired = ackRequired
    }

    constructor(type: UdpMessageType, uuid: UUID) : this(type, uuid, ByteArray(0), false)

    open fun messageType(b: Byte): UdpMessageType = UdpMessageType.forNumber(b.toInt())

    open fun toType(b: Byte): UdpMessageType = messageType(b)

    open fun isAuthenticated(): Boolean = false

    open fun isEncrypted(): Boolean = false

    open fun isReliable(): Boolean = false

    open val isAckRequired: Boolean get() = ackRequired

    private fun body(flags: Int): ByteArray {
        val data = payload ?: ByteArray(0)
        return ByteBuffer.allocate(2 + 16 + 4 + data.size).apply {
            put(typeByte)
            put(flags.toByte())
            putLong(uuid.mostSignificantBits)
            putLong(uuid.leastSignificantBits)
            putInt(data.size)
            put(data)
        }.array()
    }

    private fun crc(flags: Int): Int = CRC32().apply { update(body(flags)) }.value.toInt()

    fun encode(): ByteArray {
        val flags = if (isAckRequired) 1 else 0
        val body = body(flags)
        return ByteBuffer.allocate(body.size + 8).putInt(body.size + 8).put(body).putInt(crc(flags)).array()
    }
}
