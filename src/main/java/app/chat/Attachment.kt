package app.chat

import app.util.bytesToHex
import comms.filetransfer.FileMeta

/**
 * The file offered with a received message. The file itself arrives later; until then only the
 * preview (if any) is on disk.
 */
data class Attachment(
    val name: String,
    val mimeType: String,
    val size: Long,
    val hash: String,
    val previewFilePath: String?
) {
    companion object {
        /** The attachment of a received file offer; its type is the name's extension. */
        fun fromPayload(file: FileMeta?, previewFilePath: String?): Attachment? = file?.let {
            Attachment(it.fileName2, it.fileName2.substringAfterLast('.'), it.size2, it.hash2.bytesToHex(), previewFilePath)
        }
    }
}
