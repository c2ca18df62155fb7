/*
 * Reads the first two bytes as a big-endian short; fewer than two bytes throw
 * BufferUnderflowException.
 */
package app.digest

import java.nio.ByteBuffer

object ShortConverter {
    fun toShort(bytes: ByteArray): Short = ByteBuffer.wrap(bytes).short
}
