package app.certificate

import android.content.Context
import android.net.Uri
import android.util.Log
import app.common.queryFileInfo
import java.io.File

object CertificateImporter {
    /** Copies the picked file into [dir] under the app's files; gives whether that worked and the copy's path. */
    fun importFile(context: Context, uri: Uri, dir: String): Pair<Boolean, String?> = try {
        val name = uri.queryFileInfo(context.contentResolver).name ?: uri.lastPathSegment ?: "certificate"
        val target = File(File(context.filesDir, dir).apply { mkdirs() }, File(name).name)
        context.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
        true to target.path
    } catch (e: Exception) {
        Log.e("CertificateImporter", "Import failed", e)
        false to null
    }
}
