@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.http

import okhttp3.Headers
import okio.BufferedSource
import java.io.EOFException

class HeadersReader(private val source: BufferedSource) {
    /**
     * One budget for this reader's whole life, shared by every line and never reset. Each read is
     * capped by what remains.
     */
    private var headerLimit = HEADER_LIMIT.toLong()

    /**
     * Reads header lines until an empty line.
     */
    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val result = Headers.Builder()
        while (true) {
            val line = readLine()
            // An empty line ends the header block and is not added.
            if (line.isEmpty()) break
            result.addLenient(line)
        }
        return result.build()
    }

    /**
     * Reads a line and deducts its length from the remaining limit.
     */
    @Throws(EOFException::class)
    fun readLine(): String {
        val line = source.readUtf8LineStrict(headerLimit)
        // Counts chars of the returned line. For example, 262144 less a 100-char line leaves
        // 262044.
        headerLimit -= line.length
        return line
    }

    companion object {
        private const val HEADER_LIMIT = 256 * 1024 // 256 KiB
    }

}
