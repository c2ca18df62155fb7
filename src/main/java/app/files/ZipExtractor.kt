package app.files

import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

object ZipExtractor {
    /**
     * Writes every entry of the archive under destDir, replacing files already there.
     */
    fun extract(input: InputStream, destDir: String) {
        ZipInputStream(input).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val out = File(destDir, entry.name)
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }
}
