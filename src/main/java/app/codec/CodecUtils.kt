/*
 * Wraps the array without copying, so writes through the buffer change the array.
 */
package app.codec

import java.nio.ByteBuffer

object CodecUtils {
    fun toByteBuffer(bytes: ByteArray): ByteBuffer = ByteBuffer.wrap(bytes)
}
