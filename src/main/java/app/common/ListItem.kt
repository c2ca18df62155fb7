package app.common

import app.markers.AppState
import app.util2.ExternalStorageUtil
import java.io.File
import java.io.FilenameFilter

/** Finds the offline map files in the map pack folder and on the SD cards. */
object ListItem {
    /** The files whose names start with prefix + one of names; null when there are no files. */
    fun resolveFiles(prefix: String, names: Array<String>?, files: Array<File>?): Array<File>? =
        files?.filter { f -> names.orEmpty().any { f.name.startsWith(prefix + it) } }?.toTypedArray()

    fun listMapFiles(filter: FilenameFilter): Array<File> =
        (listOf(AppState.mapPackDirectory) + ExternalStorageUtil.getExternalSdPaths().map { "$it/Maps" })
            .flatMap { File(it).listFiles(filter).orEmpty().asList() }.toTypedArray()
}
