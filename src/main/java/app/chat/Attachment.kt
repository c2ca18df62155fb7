package app.chat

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
)
