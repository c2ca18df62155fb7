/*
 * Lets a byte array become a Short by delegating to ShortConverter.
 */
package app.digest

fun ByteArray.toShort(): Short {
    return ShortConverter.toShort(this)
}
