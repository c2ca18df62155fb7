package cs.android.imr.stub.server

// Stand-in PTT server (not part of the app): the byte layout it reads and writes, written from what
// the client code sends and parses.
//
// TCP frame (the layout app.tcp.packet.CommandPacket writes), integers big-endian:
//   int32 frame length (counts its own 4 bytes and the CRC) | int8 MessageType | int8 flags
//   (1 = payload encrypted, 2 = uuid present, 4 = ack required) | 16-byte uuid (flag 2: the addressee
//   of PROXY_*/CALL_* packets, the id of CHANNEL_CHANGE/CHANNEL_DELETE_REQUEST/LOCATION) |
//   int32 payload length n | n payload bytes (a serialized Control message; encrypted = AES-CBC with
//   the instance key, cipher text then IV) | int32 CRC-32 of the bytes from the type to the payload end.
// Messages the client parses but the proto file lacks are written as protobuf fields:
//   channel list = repeated Channel (1); channel delta = ChannelDeltaType (1), Channel (2);
//   server message = ErrorCode (1). Channel acknowledgement = Channel.
// UDP datagram: int32 length (all of it) | int8 UdpMessageType | int8 flags | 16-byte sender uuid |
//   int32 n | n payload bytes | int32 CRC-32. The server echoes keep-alives and relays audio as is.

import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.UUID
import java.util.zip.CRC32
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class Frame(val type: Int, val payload: ByteArray, val uuid: UUID? = null, val flags: Int = if (uuid != null) UUID_FLAG else 0) {
    var crcValid = true
        private set

    val encrypted: Boolean get() = flags and ENCRYPTED_FLAG != 0

    fun encode(): ByteArray {
        val body = ByteBuffer.allocate(6 + (if (uuid != null) 16 else 0) + payload.size).put(type.toByte()).put(flags.toByte())
            .apply { uuid?.let { put(uuidBytes(it)) } }.putInt(payload.size).put(payload).array()
        return ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(body).putInt(crc(body, body.size)).array()
    }

    companion object {
        const val ENCRYPTED_FLAG = 1
        const val UUID_FLAG = 2

        private fun crc(bytes: ByteArray, length: Int) = CRC32().apply { update(bytes, 0, length) }.value.toInt()

        fun read(input: DataInputStream): Frame {
            val length = input.readInt()
            if (length < 14 || length > 16 * 1024 * 1024) throw IOException("bad frame length $length")
            val rest = ByteArray(length - 4).also { input.readFully(it) }
            val buffer = ByteBuffer.wrap(rest)
            val type = buffer.get().toInt() and 0xff
            val flags = buffer.get().toInt() and 0xff
            val uuid = if (flags and UUID_FLAG != 0) UUID(buffer.long, buffer.long) else null
            val size = buffer.int
            if (size < 0 || size > buffer.remaining() - 4) throw IOException("bad payload length $size")
            val payload = ByteArray(size).also { buffer.get(it) }
            return Frame(type, payload, uuid, flags).apply { crcValid = buffer.int == crc(rest, rest.size - 4) }
        }

        fun write(output: DataOutputStream, frame: Frame) {
            output.write(frame.encode())
            output.flush()
        }
    }
}

fun uuidBytes(uuid: UUID): ByteArray = ByteBuffer.allocate(16).putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits).array()

fun ByteString.toUuid(): UUID? = if (size() < 16) null else ByteBuffer.wrap(toByteArray()).let { UUID(it.long, it.long) }

fun UUID.toByteString(): ByteString = ByteString.copyFrom(uuidBytes(this))

/** Writes protobuf fields by number, so the server needs no message builders. */
class Proto {
    private val out = ByteArrayOutputStream()
    private val coded = CodedOutputStream.newInstance(out)

    fun bytes(field: Int, value: ByteString?) = apply { if (value != null && !value.isEmpty) coded.writeBytes(field, value) }
    fun uint(field: Int, value: Int) = apply { if (value != 0) coded.writeUInt32(field, value) }
    fun int(field: Int, value: Int) = apply { if (value != 0) coded.writeInt32(field, value) }
    fun bool(field: Int, value: Boolean) = apply { if (value) coded.writeBool(field, true) }
    fun string(field: Int, value: String) = apply { if (value.isNotEmpty()) coded.writeString(field, value) }
    fun message(field: Int, value: ByteString) = apply { coded.writeBytes(field, value) }

    fun toByteString(): ByteString {
        coded.flush()
        return ByteString.copyFrom(out.toByteArray())
    }

    fun toByteArray(): ByteArray = toByteString().toByteArray()
}

/**
 * AES-CBC with a PBKDF2 key from the instance password, as the client's AesCbcCipher does:
 * sealed bytes are the cipher text followed by the 16-byte IV.
 */
class InstanceCipher(password: String, salt: ByteArray) {
    private val key = SecretKeySpec(
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 16000, 256)).encoded, "AES"
    )
    private val random = SecureRandom()

    fun seal(clear: ByteArray): ByteString {
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv)) }
        return ByteString.copyFrom(cipher.doFinal(clear) + iv)
    }

    fun open(sealed: ByteString): ByteArray {
        val bytes = sealed.toByteArray()
        if (bytes.size < 32) throw IOException("sealed payload too short")
        val iv = bytes.copyOfRange(bytes.size - 16, bytes.size)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv)) }
        return cipher.doFinal(bytes, 0, bytes.size - 16)
    }
}
