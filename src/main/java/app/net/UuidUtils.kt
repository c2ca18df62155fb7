/*
 * Converts UUIDs to and from 16-byte big-endian arrays and protobuf ByteStrings, derives UUIDs
 * from strings by SHA-256, and XORs two UUIDs. Every conversion passes through toBytes or
 * fromByteBuffer, which put the most significant long first.
 */
package app.net

import com.google.protobuf.ByteString
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID

object UuidUtils {
    /**
     * The digest is created on first use and then reused by every later uuidFromName call.
     */
    private val sha256Digest = lazy { createSha256Digest() }
    private fun getDigest() = sha256Digest.value
    private fun createSha256Digest(): MessageDigest {
        return MessageDigest.getInstance("SHA-256")
    }

    fun uuidFromName(string: String): UUID {
        // Only the first 16 of the 32 hash bytes are read, and no version or variant bits are set.
        val sha = getDigest().digest(string.toByteArray())
        return fromBytes(sha)
    }

    fun toBytes(uuid: UUID): ByteArray {
        val bb = ByteBuffer.wrap(ByteArray(16))
        bb.putLong(uuid.mostSignificantBits)
        bb.putLong(uuid.leastSignificantBits)
        return bb.array()
    }

    /**
     * Copies the whole backing array, ignoring the buffer's position and limit.
     */
    fun ByteBuffer.toProtoBytes(): ByteString = ByteString.copyFrom(array())
    fun UUID.toProtoBytes(): ByteString = ByteString.copyFrom(toBytes(this))
    fun UUID.toByteArray(): ByteArray = toBytes(this)
    /**
     * JvmName keeps these overloads from clashing on the JVM with the toProtoBytes extensions
     * above.
     */
    @JvmName("uuidToProtoBytes") fun toProtoBytes(uuid: UUID): ByteString = uuid.toProtoBytes()
    @JvmName("bufferToProtoBytes") fun toProtoBytes(buffer: ByteBuffer): ByteString = buffer.toProtoBytes()
    fun byteStringOf(buffer: ByteBuffer): ByteString = buffer.toProtoBytes()
    fun fromProtoBytes(bytes: ByteString): UUID = fromByteBuffer(ByteBuffer.wrap(bytes.toByteArray()))

    /**
     * Reads two longs from the current position and advances it by 16. Fewer remaining bytes throw
     * BufferUnderflowException.
     */
    fun fromByteBuffer(byteBuffer: ByteBuffer): UUID {
        return UUID(byteBuffer.long, byteBuffer.long)
    }

    fun fromBytes(bytes: ByteArray): UUID {
        val bb = ByteBuffer.wrap(bytes)
        return fromByteBuffer(bb)
    }

    /**
     * XOR is its own inverse, so xor(xor(a, b), b) returns a.
     */
    fun xor(first: UUID, second: UUID): UUID = UUID(
        first.mostSignificantBits xor second.mostSignificantBits,
        first.leastSignificantBits xor second.leastSignificantBits
    )

}
