/*
 * Serves map tiles from MBTiles SQLite archives found in a folder tree. loadFolder opens each
 * matching archive, adds it to a list kept in the companion object and tells the web server which
 * tile kinds exist. getTileStream then asks each archive of the selected type in turn. close
 * closes and empties that list.
 */
package app.tiles

import android.content.Context
import android.database.sqlite.SQLiteException
import android.util.Log
import app.map3.TileType
import app.mapserver.WebServer
import java.io.File
import java.io.InputStream
import mbtiles.MBTilesArchive

class SqliteTileProvider(context: Context): TileProvider(context) {
    companion object {
        private val TAG = SqliteTileProvider::class.java.simpleName
        /**
         * Held in the companion, so every instance reads and closes the same archives.
         */
        private val databases = ArrayList<MBTilesArchive>()
    }

    /**
     * Always claims the tile, so a missing tile shows up only as a null stream from getTileStream.
     */
    override fun hasTile(tile: MapTile) = true

    /**
     * Archives are tried in load order; returns null when no archive of the current type has the
     * tile.
     */
    override fun getTileStream(tile: MapTile): InputStream? = databases
        .filter { it.getMapType() == tileType }
        .firstNotNullOfOrNull { it.getTileStream(tile) }

    override fun close() {
        databases.forEach { it.close() }
        databases.clear()
        super.close()
    }

    private var subfolderScan = false

    override fun loadFolder(folder: File) {
        folder.listFiles()?.let {
            // A new scan runs only while the list is empty, and its subfolders are always read.
            // close() clears the list, which allows a reload.
            if (databases.isEmpty() || subfolderScan) {
                it.forEach { file ->
                    if (file.isDirectory) {
                        // Saves the flag and restores it afterwards, so nested scans see it set
                        // and the top-level call resets it even if the recursion throws.
                        val outer = subfolderScan
                        subfolderScan = true
                        try { loadFolder(file) } finally { subfolderScan = outer }
                    }
                    // For example, Tiles.SQLite is loaded, while map_old.sqlite is skipped because
                    // of its underscore.
                    if (
                        file.name.lowercase().endsWith(".sqlite") &&
                        !file.name.lowercase().contains("_")
                    ) {
                        var db: MBTilesArchive? = null
                        try {
                            db = MBTilesArchive.open(file)
                            if (db.getMapType() == TileType.MAP) {
                                WebServer.setMapTilesAvailable(true)
                            }
                            if (db.getMapType() == TileType.SATELLITE) {
                                WebServer.setSatelliteTilesAvailable(true)
                            }
                        } catch (e: SQLiteException) {
                            Log.e(TAG, "Error opening SQL file", e)
                        }
                        // A file that fails to open is logged and skipped; an opened archive is
                        // kept even when its type is neither MAP nor SATELLITE.
                        db?.let { databases.add(it) }
                    }
                }
            }
        }
    }

    private var tileType: TileType = TileType.ANY
    fun setTileType(tileType: TileType) {
        this.tileType = tileType
    }
}
