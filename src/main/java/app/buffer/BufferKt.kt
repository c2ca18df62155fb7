/*
 * Extensions on okio Buffer: one reads a line whose terminator position is known and drops the
 * terminator, and the other binds an unsafe cursor to this buffer in read-write mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.buffer

import okio.Buffer
import okio.resolveDefaultParameter

val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".toByteArray()

fun Buffer.readUtf8Line(newlineByteCount: Long): String {
    // Example: for bytes a, b, 13 and then the terminator at index 3, the call gets get(2) == 13,
    // so it reads "ab" and skips two bytes.
    return if (newlineByteCount > 0L && get(newlineByteCount - 1L) == 13.toByte()) {
        val result = readUtf8(newlineByteCount - 1L)
        skip(2L)
        result
    } else {
        val result = readUtf8(newlineByteCount)
        skip(1L)
        result
    }
}

fun Buffer.attach(unsafeCursor: Buffer.UnsafeCursor): Buffer.UnsafeCursor {
    val cursor = resolveDefaultParameter(unsafeCursor)
    // A cursor already bound to a buffer makes check throw IllegalStateException.
    check(cursor.buffer == null) { "already attached to a buffer" }

    cursor.buffer = this
    cursor.readWrite = true

    return cursor
}
