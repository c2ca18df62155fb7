/*
 * Describes one file chosen for sending, with its ids, sizes, paths, URI, hash and thumbnail.
 */
package comms.filetransfer

import android.net.Uri
import java.util.UUID

data class SelectedFile(
    val conversationId: UUID,
    val messageId: UUID,
    val encryptedFileSize: Long,
    val fileName: String,
    val filePath: String,
    val tmpFilePath: String,
    val size: Int,
    val uri: Uri,
    val hash: ByteArray,
    val thumbnail: ByteArray) {

    /**
     * A data class on its own compares ByteArray fields by reference. Here hash and thumbnail are
     * compared by content, so two copies holding the same bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SelectedFile

        if (conversationId != other.conversationId) return false
        if (messageId != other.messageId) return false
        if (encryptedFileSize != other.encryptedFileSize) return false
        if (fileName != other.fileName) return false
        if (filePath != other.filePath) return false
        if (tmpFilePath != other.tmpFilePath) return false
        if (size != other.size) return false
        if (uri != other.uri) return false
        if (!hash.contentEquals(other.hash)) return false
        if (!thumbnail.contentEquals(other.thumbnail)) return false

        return true
    }

    /**
     * Uses the same fields as equals, with content hashes for the arrays, so values that are equal
     * always give equal hash codes.
     */
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + encryptedFileSize.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + tmpFilePath.hashCode()
        result = 31 * result + size
        result = 31 * result + uri.hashCode()
        result = 31 * result + hash.contentHashCode()
        result = 31 * result + thumbnail.contentHashCode()
        return result
    }
}
