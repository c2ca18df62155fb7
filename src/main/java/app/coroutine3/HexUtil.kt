package app.coroutine3

import io.ktor.util.generateNonce
import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.core.writeText

object HexUtil {
    private val HEX_DIGITS = "0123456789abcdef".toCharArray()

    /** Fills a packet with text from [generateNonce] until it holds at least [size] bytes, then reads [size] of them. */
    fun readByteArray(size: Int): ByteArray {
        val builder = BytePacketBuilder()
        val packet = try {
            // The last piece of text may overshoot size; any bytes past size stay unread.
            while (builder.size < size) builder.writeText(generateNonce())
            builder.build()
        } catch (e: Throwable) {
            // If generateNonce or writeText throws, the builder is released before the error is
            // rethrown.
            builder.release()
            throw e
        }
        return packet.readBytes(size)
    }

    fun toHexString(bytes: ByteArray): String = buildString(bytes.size * 2) {
        for (b in bytes) {
            // Masking maps signed bytes to 0..255, e.g. -1 becomes 255 and prints as "ff".
            val i = b.toInt() and 255
            append(HEX_DIGITS[i shr 4])
            append(HEX_DIGITS[i and 15])
        }
    }
}
