/*
 * Hashes a whole stream in buffer-sized chunks with a MessageDigest, which is SHA-256 by default.
 */
package app.digest

import java.io.InputStream
import java.security.MessageDigest

object StreamDigester {
    fun digestStream(
        input: InputStream,
        bufferSize: Int = 1024 * 4,
        digest: MessageDigest = MessageDigest.getInstance("SHA-256"),
    ): ByteArray {
        val buffer = ByteArray(bufferSize)
        var read: Int

        while (true) {
            read = input.read(buffer)
            if (read == -1) break
            // Only the bytes actually read are hashed, since a chunk may fill just part of the
            // buffer.
            digest.update(buffer, 0, read)
        }

        // The stream is read to its end but not closed here.
        return digest.digest()
    }
}
