/*
 * Turns a picked file into an encrypted upload and tracks it as a chat attachment.
 * buildSelectedFile copies the content into a plaintext temp file under filesDir/attachments,
 * re-encoding flagged images over 1000000 bytes as smaller JPEGs on the way. It then hashes and
 * thumbnails that copy and gzip-encrypts it into a cache file whose length goes into the returned
 * SelectedFile; sendFileMessage later announces that record and adds it to the chat. Other helpers
 * copy stored files into an external Downloads folder without letting names escape it, open a file
 * in another app through a FileProvider, and classify names by extension. Where no Context is
 * passed in, it comes from ImrApp.getInstance().
 */
package app.common

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import app.audio.facade.AudioFacade
import app.chat.ChatViewModel
import app.chat2.MessageBubble
import app.control.ControlMessageHandler
import app.crypto.AesCbcCipher
import app.digest.StreamDigester
import app.tcp.packet.CommandPacket
import app.tcp.packet.PacketBuilder
import app.util.bytesToHex
import app.util2.IconDrawables
import app.voip.state.ChannelState
import comms.filetransfer.SelectedFile
import cs.android.imr.AppPreferences
import cs.android.imr.ImrApp
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Date
import java.util.UUID
import java.util.zip.GZIPOutputStream
import javax.crypto.CipherOutputStream
import kotlin.math.absoluteValue

object FileTransferUtils {

    // the list of image file extensions that determine which types of files we upload as images versus files.
    // assume all other files are files regardless of their actual extension
    private val imageExtensions by lazy { buildImageExtensions() }
    // mime types of the supported file types
    private val mimeTypes by lazy { buildMimeTypes() }
    // the list of file extensions we upload as files
    private val fileExtensions by lazy { buildFileExtensions() }

    private fun buildMimeTypes(): Array<String> = arrayOf(
        "text/plain",
        "application/x-chm",
        "application/pdf",
        "application/msword",
        "application/vnd.ms-excel",
        "application/vnd.ms-powerpoint",
        "application/vnd.android.package-archive",
        "application/zip",
        "audio/mpeg",
        "audio/x-wav",
        "video/mp4"
    )

    private fun buildFileExtensions(): List<String> = listOf(
        ".txt", ".chm", ".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".apk", ".zip", ".mp3", ".wav", ".mp4"
    )

    /**
     * Tries JPEG qualities between minQuality and maxQuality at a fixed pixel size, and returns an
     * open stream to the chosen file plus its byte count. If even minQuality reaches targetSize +
     * tolerance, that smallest file is returned at once. Otherwise a binary search looks for a
     * size within tolerance of targetSize. Example with 55..70: mid 62 gives 540000 bytes, which
     * is too big, so max becomes 61; mid 58 then gives 505000, which is within 10000, so it is
     * returned. Every probe writes its own temp file through createScaledImageFile.
     */
    private fun openScaledImageStream(
        path: String,
        width: Int,
        height: Int,
        minQuality: Int,
        maxQuality: Int = 70,
        targetSize: Int = 500000,
        tolerance: Int = 10000
    ): Pair<InputStream, Int> {
        val context = ImrApp.getInstance()!!.get()!!
        // first try minimum quality to see if we can get any smaller
        val minFile = createScaledImageFile(context, path, width, height, minQuality)

        var size = minFile.length().toInt()
        if (size < targetSize + tolerance) {
            // search quality factor for smallest imageStream.size under targetSize
            var min = minQuality
            var max = maxQuality
            while (min <= max) {
                val mid = (min + max) / 2
                val midFile = createScaledImageFile(context, path, width, height, mid)
                val d = midFile.length().toInt()
                if ((d - targetSize).absoluteValue < tolerance) {
                    return FileInputStream(midFile) to d
                }
                if (d - targetSize < 0)
                    min = mid + 1
                else
                    max = mid - 1
            }

            // fall back to the quality where the search ended
            val lastFile = createScaledImageFile(context, path, width, height, (min + max) / 2)
            return FileInputStream(lastFile) to lastFile.length().toInt()
        } else {
            return FileInputStream(minFile) to size
        }
    }

    /**
     * Writes the content behind uri into target. A flagged image over 1000000 bytes that has a
     * known filePath is not copied as is. The URI stream is read only for its bounds and closed,
     * because bounds decoding consumes it, and a downscaled stream built from filePath takes its
     * place.
     */
    private fun copyUriToFile(target: File, isImage: Boolean, size: Int, filePath: String?, resolver: ContentResolver, uri: Uri) {
        val output = FileOutputStream(target)
        var inputStream = resolver.openInputStream(uri)!!
        if (isImage && filePath != null && size > 1000000) {
            val (width, height) = decodeImageDimensions(inputStream)
            inputStream.close()
            inputStream = scaleImageToLimit(filePath, width, height)
        }
        copyStream(inputStream, output)
        inputStream.close()
        output.close()
    }

    /**
     * Copies everything from [input] to [output] using an 8 KiB buffer.
     */
    private fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(8192)
        while (true) {
            val read = input.read(buffer, 0, 8192)
            if (read < 0) {
                return
            }
            output.write(buffer, 0, read)
        }
    }

    /**
     * Builds the outgoing attachment record. The hash and the reported size come from the
     * plaintext copy, which may have been shrunk, and not from the size argument. A separate
     * gzip-encrypted copy goes to the cache upload file, and only its length is kept here; if
     * encryption throws, encryptedFileSize becomes 0 instead of the call failing.
     */
    fun buildSelectedFile(conversationId: UUID, uri: Uri, fileName: String, filePath: String?, size: Int, isImage: Boolean = false): SelectedFile {
        // This fresh id names both the plaintext temp file and the encrypted upload file, so
        // separate calls write separate files.
        val fileMessageUuid = UUID.randomUUID()
        val context = ImrApp.getInstance()!!.get()!!
        val resolver = context.contentResolver

        val tempFile = getAttachmentTempFile(context, conversationId, fileMessageUuid)
        tempFile.parentFile?.mkdirs()
        tempFile.createNewFile()

        copyUriToFile(tempFile, isImage, size, filePath, resolver, uri)

        val fileHash = computeFileDigest(tempFile)
        // Chosen by the extension of fileName, not by isImage. A null filePath or a failed decode
        // leaves thumbnail null, and it is then sent as an empty array.
        val thumbnail = if (isImageFile(fileName)) createThumbnailBytes(filePath, 192) else null
        val encryptedFileSize = try {
            encryptFile(tempFile, context, fileMessageUuid).length()
        } catch (e: Exception) {
            Log.e("FileTransferUtils", "buildSelectedFile Failed", e)
            0L
        }
        return SelectedFile(
            conversationId,
            fileMessageUuid,
            encryptedFileSize,
            fileName,
            filePath ?: tempFile.path,
            "",
            size = tempFile.length().toInt(),
            uri = uri,
            hash = fileHash!!,
            thumbnail = thumbnail ?: byteArrayOf()
        )
    }

    /**
     * Logs and returns null when the name, size or path for the URI is missing; otherwise it
     * delegates with those values.
     */
    fun buildSelectedFileFromUri(conversationId: UUID, uri: Uri, isImage: Boolean): SelectedFile? {
        val context = ImrApp.getInstance()!!.get()!!
        val resolver = context.contentResolver

        val (fileName, size, filePath) = uri.queryFileInfo(resolver)

        if (fileName == null || filePath == null || size == null) {
            Log.e("FileTransferUtils", "buildSelectedFile Failed")
            return null
        }

        return buildSelectedFile(conversationId, uri, fileName, filePath, size, isImage)
    }

    /**
     * Wraps a local file as a file URI, so it goes through the same copy, hash and encrypt steps
     * as picked content.
     */
    fun buildSelectedFileFromFile(conversationId: UUID, imageFile: File, isImage: Boolean): SelectedFile {
        val uri = Uri.fromFile(imageFile)
        return buildSelectedFile(conversationId, uri, imageFile.name, imageFile.path, imageFile.length().toInt(), isImage)
    }

    /**
     * sendFileMessage calls this before sending the announcement packet, so the device cache
     * receives the file first.
     */
    private fun persistFile(file: SelectedFile) {
        AudioFacade.deviceCache.createSendHandler(file)
    }


    /**
     * Returns a byte array of a JPEG-compressed thumbnail scaled to at most [size]x[size].
     * If anything goes wrong, returns null.
     */
    private fun createThumbnailBytes(path: String?, size: Int): ByteArray? {
        return try {
            val exifAngle = IconDrawables.getExifRotation(path)
            val exifMatrix = Matrix().apply {
                postRotate(exifAngle.toFloat())
            }

            // The non-null assertion turns a failed decode into an exception, which the catch
            // below maps to null.
            val thumbnailBitmap: Bitmap = IconDrawables.decodeScaledBitmap(path, size, size, true)!!

            // Compress the bitmap to JPEG into a byte array stream
            ByteArrayOutputStream().run {
                // Quality 20 keeps thumbnail bytes small; the bitmap is recycled only after its
                // compressed bytes have been collected.
                thumbnailBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    20,
                    this
                )
                val bytes = toByteArray()

                // Recycle the bitmap now that we have the compressed bytes
                thumbnailBitmap.recycle()

                bytes
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Creates a resized (or "rescaled") JPEG copy of the image file at [path] in the cache directory
     * and returns a [File] pointing to the new file, or to [path] itself if the image could not be processed.
     */
    @JvmStatic
    fun createScaledImageFile(context: Context, path: String, width: Int, height: Int, quality: Int = 70): File {
        try {
            val cacheDir = File(context.cacheDir, "images").apply { mkdirs() }
            // createTempFile gives each call a unique name, so repeated calls at different
            // qualities do not overwrite one another.
            val newFile = File.createTempFile("tmp", ".jpg", cacheDir)

            val outputStream = FileOutputStream(newFile)

            val exifAngle = IconDrawables.getExifRotation(path)
            val exifMatrix = Matrix().apply {
                postRotate(exifAngle.toFloat())
            }

            // Decode the bitmap
            val bm: Bitmap? = IconDrawables.decodeScaledBitmap(path, width, height, true)

            // A null decode skips the write and falls through to returning the original path,
            // which callers detect by comparing paths.
            if (bm != null) {
                bm.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                bm.recycle()
                outputStream.flush()
                outputStream.close()
                return newFile
            }
        } catch (e: Exception) {
            Log.e("FileTransferUtils", "Failed to process image for rescale")
        }

        return File(path)
    }
    /**
     * Loops downward in scale (factor each time of 70.7%)
     * until the resulting scaled image is 500000 bytes or smaller.
     */
    private fun scaleImageToLimit(path: String, width: Int, height: Int): InputStream {
        var factor = 1.0

        // Example for 4000x3000: the first pass keeps full size at quality 70, the next tries
        // 2828x2121, then 2000x1500, until one step fits.
        while (true) {
            val newWidth: Int = (width * factor).toInt()
            val newHeight: Int = (height * factor).toInt()

            val context = ImrApp.getInstance()!!.get()!!
            val file = createScaledImageFile(context, path, newWidth, newHeight)
            // the image could not be processed, so scaling further cannot make it smaller
            if (file.path == File(path).path) return FileInputStream(file)
            val afterSize = file.length()
            // At the default quality 70, a file that is small enough ends the search without
            // trying lower qualities.
            if (afterSize <= 500000L) return FileInputStream(file)
            // Otherwise the same dimensions are retried with the quality search from 55 up to 70
            // before shrinking further.
            val pair = openScaledImageStream(
                path,
                newWidth,
                newHeight,
                55
            )

            val imageStream = pair.first
            val size = pair.second
            if (size - newWidth <= 500000) return imageStream
            factor *= 0.707106781   // halves the pixel count
        }
    }

    /**
     * Decodes only the bounds of the image in [inputStream] and returns its width and height.
     */
    private fun decodeImageDimensions(inputStream: InputStream): Pair<Int, Int> {
        BitmapFactory.Options().apply {
            // Only the header is parsed, so no pixel memory is allocated; if the stream cannot be
            // decoded, BitmapFactory reports -1 for both values.
            inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, this)
            return outWidth to outHeight
        }
    }

    /**
     * Gzips and encrypts [file] into the temporary upload file and appends the IV to it.
     */
    private fun encryptFile(file: File, context: Context, fileMessageUuid: UUID): File {
        val fis = FileInputStream(file)
        val fileToUpload = getTempFile(context, fileMessageUuid).also {
            it.parentFile?.mkdirs()
            it.createNewFile()
        }
        val iv = AesCbcCipher.generateIv()

        val fileOutput = FileOutputStream(fileToUpload)
        // The streams are layered so data is gzip-compressed first, and the compressed bytes are
        // then AES-CBC encrypted into fileToUpload.
        val cipherOutput = CipherOutputStream(
            fileOutput,
            AesCbcCipher.createEncryptCipher(
                CommandPacket.encryptionKey(),
                iv
            )
        )
        val gzipOutput: OutputStream = GZIPOutputStream(cipherOutput)
        copyStream(fis, gzipOutput)
        // gzipOutput must be closed first: it writes the gzip trailer and then closes the cipher
        // stream beneath it, which emits the final padded block.
        gzipOutput.close()
        cipherOutput.close()
        fileOutput.close()
        fis.close()

        // Reopened in append mode, so the IV is stored as the trailing bytes of the upload file,
        // outside the encrypted data.
        val fos = FileOutputStream(fileToUpload, true)
        Log.e("FileTransferUtils", "TX File - IV: " + iv.bytesToHex())
        fos.write(iv)
        fos.close()

        return fileToUpload
    }

    /**
     * Digest of the plaintext copy, not of the encrypted upload; buildSelectedFile asserts that
     * the result is non-null.
     */
    private fun computeFileDigest(file: File): ByteArray? {
        val fis = FileInputStream(file)
        val hash = StreamDigester.digestStream(fis)
        fis.close()
        return hash
    }


    /**
     * Entries are lower-case and have no leading dot, so lookups must pass the bare extension,
     * e.g. "jpg", not ".jpg" or "JPG".
     */
    private fun buildImageExtensions(): List<String> = """
            jpg
            jpeg
            png
            bmp
            gif
        """.split("\n").map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * Copies the message's stored file into Downloads under the first external media directory,
     * using the message body as the file name. Returns null when no media directory exists, when
     * the body is null (the assertion throws into the catch), when the name would escape the
     * folder, or when any I/O fails. An existing file with that name is overwritten.
     */
    fun saveMessageToDownloads(context: Context, message: MessageBubble): File? {
        try {
            val path = context.externalMediaDirs.firstOrNull()
            val path2 = if (path != null) File(path.absolutePath + "/Downloads/") else null
            if (path2 == null) return null
            if (!path2.exists()) path2.mkdirs()
            val file = resolveInsideDirectory(path2, message.body!!) ?: return null
            val inputStream = FileInputStream(message.filePath)
            val fos2 = FileOutputStream(file)

            copyStream(inputStream, fos2)

            inputStream.close()
            fos2.close()

            return file
        } catch (ex: Exception) {
            Log.e("FileTransferUtils", "Failed to save file", ex)
            return null
        }
    }

    /**
     * Same as saveMessageToDownloads, but with an explicit target name and source path; the early
     * returns inside try leave the function with null.
     */
    fun saveFileToDownloads(context: Context, fileName: String, filepath: String): File? {
        return try {
            val path = context.externalMediaDirs.firstOrNull()
            val path2 = if (path != null) File(path.absolutePath + "/Downloads/") else null
            if (path2 == null) return null
            if (!path2.exists()) path2.mkdirs()
            val file = resolveInsideDirectory(path2, fileName) ?: return null
            val inputStream = FileInputStream(filepath)
            val fos2 = FileOutputStream(file)

            copyStream(inputStream, fos2)
            inputStream.close()
            fos2.close()

            file
        } catch (ex: Exception) {
            Log.e("FileTransferUtils", "Failed to save file", ex)
            null
        }
    }

    /**
     * Resolves [name] against [dir] and returns the resulting file, or null if it would lie outside [dir].
     */
    private fun resolveInsideDirectory(dir: File, name: String): File? {
        val base = dir.canonicalFile
        val target = File(base, name).canonicalFile
        // Both sides are canonical, so ../ segments and symlinks are resolved before the check,
        // and appending the separator rejects the folder itself and any sibling that shares its
        // prefix. Example: with base /m/Downloads, the name ../x gives /m/x and is refused, while
        // a.pdf gives /m/Downloads/a.pdf and is accepted.
        return if (target.path.startsWith(base.path + File.separator)) target else null
    }

    /**
     * Announces an already built SelectedFile over the control connection, then records it locally
     * as a chat message. A conversation that differs from the current channel is treated as
     * direct: selfUuid is passed as the receiver and must be non-null. Otherwise the message goes
     * to the channel. The packet carries the plaintext size and hash together with the encrypted
     * size.
     */
    fun sendFileMessage(
        tlsConnector: ControlMessageHandler,
        chatViewModel: ChatViewModel,
        conversationUuid: UUID,
        selfUuid: UUID?,
        file: SelectedFile
    ) {
        persistFile(file)
        val messageUuid = file.messageId
        tlsConnector.send(
            PacketBuilder.fileContent(
                conversationUuid,
                messageUuid,
                AppPreferences.getInstance().getDeviceUuid(),
                file.fileName,
                file.size,
                file.hash,
                file.thumbnail,
                file.encryptedFileSize
            )
        )
        val channel = ChannelState
        if (conversationUuid != channel.channelUuid) {
            val receiverUuid = selfUuid!!
            chatViewModel.sendDirectMessage(
                messageUuid,
                conversationUuid,
                receiverUuid,
                "",
                0,
                channel.colour,
                Date(),
                null,
                file.filePath,
                file.fileName
            )
        } else {
            // This branch runs only after channelUuid compared equal to the non-null
            // conversationUuid.
            val cuid2 = channel.channelUuid!!
            chatViewModel.sendMessage(messageUuid, cuid2, Date(), null, file.filePath, file.fileName)
        }
    }

    /**
     * Returns a [File] object representing where we temporarily store a file to upload (encrypted).
     */
    fun getTempFile(context: Context, newMessageUuid: UUID): File {
        // Lives in cacheDir and holds the encrypted upload, unlike the plaintext copy that
        // getAttachmentTempFile places under filesDir.
        return File(context.cacheDir, "file-transfer-temp/$newMessageUuid.tmp")
    }

    /**
     * Queries system providers to find the file name and size for the given [uri].
     *
     * @return a Pair of (fileName, fileSizeString). If nothing is found, both are empty;
     * an unknown size is returned as "Unknown".
     */
    fun queryFileNameAndSize(context: Context, uri: Uri): Pair<String?, String> {
        var fileName: String? = ""
        var fileSize = ""
        context.contentResolver.query(uri, null, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                fileName = cursor.getString(displayNameIndex)

                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                // The size column is read as text, so the caller gets the byte count as a string,
                // e.g. "204800".
                fileSize = if (!cursor.isNull(sizeIndex)) {
                    cursor.getString(sizeIndex)
                } else {
                    "Unknown"
                }
            }
        }
        return fileName to fileSize
    }


    /**
     * The message UUID prefix keeps attachments with the same filename in one conversation apart.
     */
    fun getAttachmentFile(
        context: Context,
        conversationUuid: UUID,
        messageUuid: UUID,
        filename: String
    ): File = File(context.filesDir, "attachments/${conversationUuid}/${messageUuid}-$filename")

    fun getAttachmentTempFile(
        context: Context,
        conversationUuid: UUID,
        messageUuid: UUID
    ): File = File(context.filesDir, "attachments/${conversationUuid}/${messageUuid}.tmp")

    fun isImageExtension(ext: String): Boolean = imageExtensions.contains(ext)


    /**
     * Compares the suffix from the last dot, dot included and case-sensitive: "a.pdf" matches, but
     * "a.PDF" and "a.tar.gz" do not. With no dot, indexOfLast gives -1 and substring throws, which
     * is reported as false.
     */
    fun hasDocumentExtension(fileName: String): Boolean
    {
        return try {
            fileExtensions.contains(fileName.substring(fileName.indexOfLast { it == '.' }))
        } catch (e: StringIndexOutOfBoundsException) {
            false
        }
    }


    /**
     * Compares the text after the last dot against the bare extension list; a name without a dot
     * is compared whole, so both "photo.jpg" and a plain "jpg" count.
     */
    fun isImageFile(fileName: String): Boolean {
        return imageExtensions.contains(fileName.substringAfterLast('.'))
    }

    /**
     * An intent to open a local file using a Content Provider.
     */
    fun openFile(context: Context, file: File) {
        try {
            // The authority must match a FileProvider declared as packageName.provider, and the
            // file must lie under one of its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException, which this catch does not handle.
            val path: Uri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", file)

            // Open file with user selected app
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW

            val fileName = file.toString()
            val mimeType: String = when {
                fileName.endsWith(".doc") || fileName.endsWith(".docx") -> {
                    // Word document
                    "application/msword"
                }
                fileName.endsWith(".pdf") -> {
                    // PDF file
                    "application/pdf"
                }
                fileName.endsWith(".ppt") || fileName.endsWith(".pptx") -> {
                    // Powerpoint file
                    "application/vnd.ms-powerpoint"
                }
                fileName.endsWith(".xls") || fileName.endsWith(".xlsx") -> {
                    // Excel file
                    "application/vnd.ms-excel"
                }
                fileName.endsWith(".zip") -> {
                    // ZIP file
                    "application/zip"
                }
                fileName.endsWith(".wav") || fileName.endsWith(".mp3") -> {
                    // WAV audio file
                    "audio/x-wav"
                }
                fileName.endsWith(".txt") -> {
                    // Text file
                    "text/plain"
                }
                fileName.endsWith(".3gp") || fileName.endsWith(".mpg") || fileName.endsWith(".mpeg") || fileName.endsWith(".mpe") || fileName.endsWith(".mp4") || fileName.endsWith(".avi") -> {
                    // Video files
                    "video/*"
                }
                else -> {
                    "*/*"
                }
            }
            intent.setDataAndType(path, mimeType)
            // This assignment replaces any earlier flags, so only the read grant and NEW_TASK
            // remain; NEW_TASK allows starting from a non-Activity context.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No application found which can open the file", Toast.LENGTH_SHORT).show()
        }
    }
}
