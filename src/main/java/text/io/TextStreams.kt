/*
 * Reader and URL extensions: copyTo pumps characters through one reused buffer until read returns
 * a negative count, summing them; readText collects that into a string; readBytes closes its
 * stream via use.
 */
package text.io

import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.net.URL

public fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

public fun URL.readBytes(): ByteArray = openStream().use { it.readBytes() }

public fun Reader.readText(): String {
    val sb = StringWriter()
    copyTo(sb)
    return sb.toString()
}
