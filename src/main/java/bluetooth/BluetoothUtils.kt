package bluetooth

import java.util.UUID

/**
 * The standard UUID recommended for Serial Port Profile (SPP)
 */
val SERIAL_PORT_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")


/**
 * Splits a string by the provided seperator, preserving the seperator, and removing empyt strings
 */
fun String.splitNonEmpty(str: String): List<String> {
    // A separator is put after every piece and the last one dropped, then empty pieces removed:
    // "a,b,,c" with "," gives [a, ",", b, ",", ",", c]; an empty string gives [].
    return this.split(str)
        .map { listOf(it, str) }
        .flatten()
        .dropLast(1)
        .filter { it.isNotEmpty() }
}

/**
 * Splits a string by all of the given seperators
 * @see splitNonEmpty
 */
fun String.splitByAll(vararg strs: String): List<String> {
    // Separators are applied in order to every piece: "a;b,c" with ",", ";" gives [a, ";", b, ",",
    // c].
    return strs.fold(listOf(this)) { acc, seperator ->
        acc.map { it.splitNonEmpty(seperator) }.flatten()
    }
}
