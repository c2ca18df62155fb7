package app.http

import D7.t_2
import R7.f_2
import java.io.EOFException

class HeadersReader(private val source: f_2) {
    /**
     * One budget for this reader's whole life, shared by every line and never reset. Each read is
     * capped by what remains.
     */
    private var headerLimit = HEADER_LIMIT.toLong()

    /**
     * Reads header lines until an empty line.
     */
    @Throws(EOFException::class)
    fun readHeaders(): t_2 {
        val result = t_2.a_2()
        while (true) {
            val line = readLine()
            // An empty line ends the header block and is not added.
            if (line.isEmpty()) break
            result.b(line)
        }
        return result.d()
    }

    /**
     * Reads a line and deducts its length from the remaining limit.
     */
    @Throws(EOFException::class)
    fun readLine(): String {
        val line = source.P(headerLimit)
        // Counts chars of the returned line. For example, 262144 less a 100-char line leaves
        // 262044.
        headerLimit -= line.length
        return line
    }

    companion object {
        private const val HEADER_LIMIT = 256 * 1024 // 256 KiB
    }

}
