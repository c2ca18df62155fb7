package app.buffer

import R7.D_2
import R7.b_2
import R7.d_2

val HEX_DIGIT_BYTES: ByteArray = D_2.a("0123456789abcdef")

fun d_2.readUtf8Line(newlineByteCount: Long): String {
    // When newlineByteCount is positive and the byte at newlineByteCount - 1 is 13, that byte is
    // left out and two bytes are skipped.
    return if (newlineByteCount > 0L && t0(newlineByteCount - 1L) == 13.toByte()) {
        val result = T0(newlineByteCount - 1L)
        skip(2L)
        result
    } else {
        val result = T0(newlineByteCount)
        skip(1L)
        result
    }
}

fun d_2.attach(unsafeCursor: d_2.a_2): d_2.a_2 {
    val cursor = b_2.g(unsafeCursor)
    // A cursor attaches once; a second call fails this check.
    check(cursor.e == null) { "already attached to a buffer" }

    cursor.e = this
    cursor.f = true

    return cursor
}
