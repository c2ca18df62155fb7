package app.tiles

import android.content.Context
import app.markers.AppState
import app.util2.ExternalStorageUtil
import java.io.File
import java.io.InputStream

/**
 * A store of map tiles loaded from the files of the map folders.
 */
abstract class TileProvider(private val context: Context) {
    fun getContext() = context

    abstract fun hasTile(tile: MapTile): Boolean
    abstract fun getTileStream(tile: MapTile): InputStream?
    abstract fun loadFolder(folder: File)
    open fun close() {}
    open fun clear() {}

    fun getTile(tile: MapTile) = getTileStream(tile)

    /** Drops what is loaded and scans the map pack folder and the SD cards' Maps folders again. */
    fun reset() {
        close()
        clear()
        (listOf(AppState.mapPackDirectory) + ExternalStorageUtil.getExternalSdPaths().map { "$it/Maps" })
            .map(::File).filter { it.isDirectory }.forEach(::loadFolder)
    }
}
