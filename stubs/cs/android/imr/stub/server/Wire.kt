package cs.android.imr.stub.server

// Stand-in PTT server (not part of the app): the byte layout it reads and writes, written from what
// the client code sends and parses.
//
// TCP frame:  int32 big-endian length (counts its own 4 bytes) | 1 byte MessageType | body
// Bodies:     a serialized Control message, except the packets addressed by a UUID:
//             CHANNEL_CHANGE, CHANNEL_DELETE_REQUEST, LOCATION (UuidMessage) and PROXY_DIRECT,
//             PROXY_CHANNEL, PROXY_INSTANCE, CALL_REQUEST, CALL_RESPONSE (AddressedPacket):
//             16-byte UUID | serialized message. No CRC on TCP (TLS guards the bytes).
// Messages the client parses but the proto file lacks are written as protobuf fields:
//             channel list = repeated Channel (1); channel delta = ChannelDeltaType (1), Channel (2);
//             server message = ErrorCode (1). Channel acknowledgement = Channel.
// UDP datagram: int32 big-endian length (counts its own 4 bytes) | 1 byte UdpMessageType |
//             16-byte sender UUID | payload. The server echoes keep-alives and relays audio as is.

import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class Frame(val type: Int, val body: ByteArray) {
    /** The UUID that leads an addressed body. */
    fun uuid(): UUID = ByteBuffer.wrap(body, 0, 16).let { UUID(it.long, it.long) }

    /** The message after the leading UUID of an addressed body. */
    fun afterUuid(): ByteArray = body.copyOfRange(16, body.size)

    fun encode(): ByteArray = ByteBuffer.allocate(5 + body.size).putInt(5 + body.size).put(type.toByte()).put(body).array()

    companion object {
        fun read(input: DataInputStream): Frame {
            val length = input.readInt()
            if (length < 5 || length > 16 * 1024 * 1024) throw IOException("bad frame length $length")
            val type = input.readUnsignedByte()
            val body = ByteArray(length - 5)
            input.readFully(body)
            return Frame(type, body)
        }

        fun write(output: DataOutputStream, frame: Frame) {
            output.write(frame.encode())
            output.flush()
        }

        fun addressed(type: Int, uuid: UUID, message: ByteArray) = Frame(type, uuidBytes(uuid) + message)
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
