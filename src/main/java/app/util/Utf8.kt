/*
 * Decodes bytes as UTF-8. Malformed sequences become replacement characters.
 */
package app.util

fun ByteArray.toUtf8String(): String = String(this, Charsets.UTF_8)
