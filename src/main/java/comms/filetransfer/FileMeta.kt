/*
 * Holds the metadata of one offered file: sender, send time, file id, name, size, content hash and
 * an optional preview image, with value equality that compares the byte arrays by their content.
 */
package comms.filetransfer

import java.time.Instant
import java.util.UUID

data class FileMeta(
    private val fromUuid: UUID,
    private val timestamp: Instant,
    private val fileUuid: UUID,
    private val fileName: String,
    private val size: Long,
    private val hash: ByteArray,
    private val preview: ByteArray
) {
    /**
     * The suffixed getters expose only the name, sender, hash, preview and size; timestamp and
     * fileUuid stay private but still take part in equality.
     */
    val fileName2: String
        get() = fileName
    val fromUuid2: UUID
        get() = fromUuid
    val hash2: ByteArray
        get() = hash
    val preview2: ByteArray
        get() = preview
    val size2: Long
        get() = size

    /**
     * Overridden because a data class compares ByteArray properties by reference, so two copies
     * with equal hash or preview bytes would otherwise be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FileMeta

        if (fromUuid != other.fromUuid) return false
        if (timestamp != other.timestamp) return false
        if (fileUuid != other.fileUuid) return false
        if (fileName != other.fileName) return false
        if (size != other.size) return false
        if (!hash.contentEquals(other.hash)) return false
        if (!preview.contentEquals(other.preview)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fromUuid.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + fileUuid.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + hash.contentHashCode()
        result = 31 * result + preview.contentHashCode()
        return result
    }
}
