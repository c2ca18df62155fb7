package app.buffer

import okio.Buffer
import okio.ByteString

/**
 * Returns the UTF-16 char index of the code point at index [i] in this UTF-8 data, or `-1` if a
 * code point before it is malformed, a control character (other than newlines) or U+FFFD.
 */
fun ByteArray.byteOffsetToCharIndex(i: Int) = utf8CharIndex(this, i)

/**
 * Accepts both cases, so 'B' and 'b' both give 11; any other char throws IllegalArgumentException.
 */
fun Char.hexDigitValue(): Int = decodeHexDigit(this)

/**
 * The index of each digit equals its value, and letters are lowercase.
 */
val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Writes [byteCount] bytes of this byte string, starting at [offset], to [buffer].
 */
fun ByteString.writeTo(buffer: Buffer, offset: Int, byteCount: Int) {
    buffer.write(toByteArray(), offset, byteCount)
}

private fun decodeHexDigit(c: Char): Int =
    when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }

/**
 * Returns the char index of the code point at index [i], or -1 if a code point before it is
 * malformed, a control character or U+FFFD.
 */
private fun utf8CharIndex(bs: ByteArray, i: Int): Int {
    // Here i counts code points, not bytes. An index past the last code point returns the total
    // UTF-16 length, and an empty array returns 0.
    val size = bs.size
    var byteIndex = 0
    var charIndex = 0
    var codePointIndex = 0

    while (byteIndex < size) {
        val b = bs[byteIndex].toInt()
        if (b >= 0) {
            // Handle the most common case with ASCII data.
            if (codePointIndex++ == i) {
                return charIndex
            }
            // Here b is 0..0x7f, so of the C1 range only 0x7f can match, and b never equals
            // 0xfffd.
            if (b != '\n'.code && b != '\r'.code && (b in 0x00..0x1f || b in 0x7f..0x9f) || b == 0xfffd) {
                return -1
            }
            // An ASCII byte always adds exactly one UTF-16 char.
            charIndex += if (b < 0x10000) 1 else 2
            byteIndex++

            // Keep going while the next bytes are ASCII too.
            while (byteIndex < size) {
                val nextB = bs[byteIndex].toInt()
                if (nextB < 0) break
                byteIndex++
                if (codePointIndex++ == i) {
                    return charIndex
                }
                if (nextB != '\n'.code && nextB != '\r'.code && (nextB in 0x00..0x1f || nextB in 0x7f..0x9f) || nextB == 0xfffd) {
                    return -1
                }
                charIndex += if (nextB < 0x10000) 1 else 2
            }
            continue
        }
        when {
            // b is a sign-extended byte, so shr 5 == -2 matches leads 0xC0..0xDF.
            b shr 5 == -2 -> { // 110xxxxx
                if (size <= byteIndex + 1) {
                    // Malformed: expected 1 continuation byte, got 0.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                val b2 = bs[byteIndex + 1].toInt()
                if ((b2 and 0xc0) != 0x80) {
                    // Malformed: second byte isn't a continuation byte.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                // XOR with 0xf80 cancels the sign extension and the marker bits. For example, C3
                // A9 gives 0xE9.
                val codePoint = b2 xor 0xf80 xor (b shl 6)
                // C0 80 decodes to 0, which must be rejected as overlong.
                if (codePoint < 0x80) {
                    // Malformed: overlong encoding isn't allowed.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                if (codePointIndex++ == i) {
                    return charIndex
                }
                // The 0x7f..0x9f test catches C1 controls, which take two bytes.
                if (codePoint != '\n'.code && codePoint != '\r'.code && (codePoint in 0x00..0x1f || codePoint in 0x7f..0x9f) || codePoint == 0xfffd) {
                    return -1
                }
                // A two-byte code point is below 0x800, so this always adds 1.
                charIndex += if (codePoint < 0x10000) 1 else 2
                byteIndex += 2
            }
            // Matches leads 0xE0..0xEF.
            b shr 4 == -2 -> { // 1110xxxx
                if (size <= byteIndex + 2) {
                    // Malformed: expected 2 continuation bytes.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                val b2 = bs[byteIndex + 1].toInt()
                if ((b2 and 0xc0) != 0x80) {
                    // Malformed: first continuation byte isn't a continuation byte.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                val b3 = bs[byteIndex + 2].toInt()
                if ((b3 and 0xc0) != 0x80) {
                    // Malformed: second continuation byte isn't a continuation byte.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                // The constant cancels the sign extension of all three bytes. For example, E2 82
                // AC gives 0x20AC.
                val codePoint = (b2 shl 6) xor (0xfffe1f80.toInt() xor b3) xor (b shl 12)
                if (codePoint < 0x800) {
                    // Malformed: overlong encoding isn't allowed.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                // Lone surrogates encoded in three bytes, such as ED A0 80, are rejected.
                if (codePoint in 0xd800..0xdfff) {
                    // Malformed: surrogate isn't allowed.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                if (codePointIndex++ == i) {
                    return charIndex
                }
                if (codePoint != '\n'.code && codePoint != '\r'.code && (codePoint in 0x00..0x1f || codePoint in 0x7f..0x9f) || codePoint == 0xfffd) {
                    return -1
                }
                charIndex += if (codePoint < 0x10000) 1 else 2
                byteIndex += 3
            }
            // Matches leads 0xF0..0xF7.
            b shr 3 == -2 -> { // 11110xxx
                if (size <= byteIndex + 3) {
                    // Malformed: expected 3 continuation bytes.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                val b2 = bs[byteIndex + 1].toInt()
                if ((b2 and 0xc0) != 0x80) {
                    // Malformed: first continuation byte isn't a continuation byte.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                val b3 = bs[byteIndex + 2].toInt()
                if ((b3 and 0xc0) != 0x80) {
                    // Malformed: second continuation byte isn't a continuation byte.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                val b4 = bs[byteIndex + 3].toInt()
                if ((b4 and 0xc0) != 0x80) {
                    // Malformed: third continuation byte isn't a continuation byte.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                // For example, F0 9F 98 80 gives 0x1F600.
                val codePoint = b4 xor 0x381f80 xor (b3 shl 6) xor (b2 shl 12) xor (b shl 18)
                if (codePoint > 0x10ffff) {
                    // Malformed: code point larger than the Unicode maximum.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                if (codePoint in 0xd800..0xdfff) {
                    // Malformed: surrogate isn't allowed.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                // Four bytes must encode at least 0x10000; anything lower is overlong.
                if (codePoint < 0x10000) {
                    // Malformed: overlong encoding isn't allowed.
                    if (codePointIndex == i) {
                        return charIndex
                    }
                    return -1
                }
                if (codePointIndex++ == i) {
                    return charIndex
                }
                if (codePoint != '\n'.code && codePoint != '\r'.code && (codePoint in 0x00..0x1f || codePoint in 0x7f..0x9f) || codePoint == 0xfffd) {
                    return -1
                }
                // After the checks above the code point is at least 0x10000, so this always adds
                // 2, a surrogate pair.
                charIndex += if (codePoint < 0x10000) 1 else 2
                byteIndex += 4
            }
            else -> {
                // Malformed
                if (codePointIndex == i) {
                    return charIndex
                }
                return -1
            }
        }
    }
    return charIndex
}
