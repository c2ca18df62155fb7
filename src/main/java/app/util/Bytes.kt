package app.util

import java.util.LinkedList

/** Provides a helper to create a default joining delimiter that's hidden away. */
private val defaultDelimiter = lazy {
    // Built once on first use and shared as the default by joinBytes and splitBytes.
    byteArrayOf(127, -128, 0, 127)
}

/**
 * Joins the byte arrays of this list with [delimiter] between each pair of them. If [delimiter]
 * is not specified, a default delimiter is used.
 *
 * @param delimiter - The delimiter to put between the separate parts
 * @return - A new byte array with [delimiter] between the parts of this list
 */
fun List<ByteArray>.joinBytes(delimiter: ByteArray = defaultDelimiter.value): ByteArray {
    // Total size of all parts plus one delimiter between each pair of parts.
    val arraySize = run {
        var index = 0
        // Adds a delimiter after every part but the last: sizes 2 and 3 with a 4-byte delimiter
        // give 2+4+3 = 9.
        fold(0) { s, parts ->
            val t = s + parts.size + if (index++ < size - 1) delimiter.size else 0
            t
        }
    }

    val retval = ByteArray(arraySize)
    var step = 0
    forEachIndexed { index, part ->
        System.arraycopy(part, 0, retval, step, part.size)
        step += part.size
        // Same rule as the size sum, so the copy fills retval exactly.
        if (index < size - 1) {
            System.arraycopy(delimiter, 0, retval, step, delimiter.size)
            step += delimiter.size
        }
    }
    return retval
}

/**
 * Splits a byte array into many byte arrays based on a [delimiter].
 *
 * @param delimiter - The delimiter to find when splitting the byte array
 * @return - a new list of byte arrays constructed after slicing from [delimiter] to [delimiter]
 */
fun ByteArray.splitBytes(delimiter: ByteArray = defaultDelimiter.value): List<ByteArray> {
    val retval = LinkedList<ByteArray>()
    // An empty delimiter yields an empty list, even for non-empty input.
    if (delimiter.isEmpty()) return retval
    var start = 0
    // Number of start positions where the delimiter fits; when the delimiter is longer than the
    // array this is not positive, and the whole array comes back as one part.
    val spread = (size - delimiter.size) + 1
    var step = 0
    while (step < spread) {
        var match = true
        for (index in delimiter.indices) {
            if (this[step + index] == delimiter[index]) continue
            match = false
            break
        }
        if (match) {
            // Leading parts and parts between adjacent delimiters are empty and skipped, so empty
            // parts given to joinBytes do not come back.
            if (start < step) {
                retval.add(copyOfRange(start, step))
            }
            start = step + delimiter.size
        }
        step++
    }
    if (start < size) {
        retval.add(copyOfRange(start, size))
    }
    return retval
}

/**
 * Converts a [String] which represents some amount of hex bytes to an actual [ByteArray]
 * @return - A new byte array from the list of parsed byte characters
 */
fun String.hexToBytes(): ByteArray {
    check(length % 2 == 0) { "Must have an even length" }
    // Odd length fails the check above; a non-hex pair throws NumberFormatException; "ff" parses
    // to 255, stored as -1.
    val iterator = chunkedSequence(2).map { it.toInt(radix = 16).toByte() }.iterator()
    return ByteArray(length / 2) { iterator.next() }
}

/**
 * Converts a [ByteArray] to hex characters represented as a [String]
 * @return - The [String] representation of the bytes in hex format
 */
fun ByteArray.bytesToHex(): String = joinToString("") { "%02x".format(it) }
