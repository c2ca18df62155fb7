/*
 * Opens an MBTiles file as a read-only SQLite database and reads tiles and metadata from it. The
 * map type is fixed once, from the file name, when the archive is built. Tile lookups query the
 * tiles table by column, flipped row and zoom, then pass the blob through maybeGunzip, so callers
 * get decompressed bytes whether or not the tile was stored gzipped. Metadata lookups read the
 * format and name rows only when a metadata table exists.
 */
package mbtiles

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.map3.TileType as MapType
import app.tiles.MapTile
import app.tile.MapTypes
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.PushbackInputStream
import java.util.Locale
import java.util.zip.GZIPInputStream
import kotlin.math.pow

/**
 * MB Tile file archive as a database on local system.
 */
class MBTilesArchive private constructor(private val database: SQLiteDatabase) {

    /**
     * Starts as MAP and only changes to SATELLITE in init, so an archive is never of any other
     * type.
     */
    private var mapType: MapType = MapType.MAP

    init {
        if (MapTypes.isSatelliteName(File(database.path).name)) {
            mapType = MapType.SATELLITE
        }
    }

    fun close() {
        database.close()
    }

    fun getMapType(): MapType {
        return mapType
    }

    /**
     * Any failure, from the query through to the gzip check, is logged and turned into null, so
     * callers cannot tell a broken tile from a missing one. The cursor is closed before the stream
     * is returned, which works because the blob has already been copied into a byte array.
     */
    fun getTileStream(pTile: MapTile): InputStream? {
        return try {
            val cursor = queryTile(pTile)
            if (cursor.count == 0) {
                cursor.close()
                return null
            }
            cursor.moveToFirst()
            val blob = cursor.getBlob(0)
            val bais = ByteArrayInputStream(blob)
            cursor.close()
            maybeGunzip(bais)
        } catch (pThrowable: Throwable) {
            Log.w("MBTilesFileArchive", "Error getting db stream: $pTile", pThrowable)
            null
        }
    }

    fun getFileName() :String {
        return File(database.path).name;
    }

    /**
     * Defaults to "OpenMapTiles" and becomes "OS" if any metadata row named 'name' has the value
     * "OS_Open_Zoomstack". A missing metadata table keeps the default.
     */
    fun getSourceName() :String {
        var source = "OpenMapTiles"
        if(hasTable(database, "metadata")) {
            val cursor =
                database.query(
                    "metadata",
                    arrayOf("value"), "name ='name'",
                    null,
                    null,
                    null,
                    null
                )
            cursor?.use { cursor ->
                while (cursor.moveToNext()) {
                    if (cursor.getString(0) == "OS_Open_Zoomstack") {
                        source = "OS"
                    }
                }
            }
        }
        return source
    }

    /**
     * True only for a format of jpg or png in any letter case. A missing table, a missing row, a
     * null value or any other format all give false.
     */
    fun hasRasterFormat() :Boolean {
        if(hasTable(database, "metadata")) {
            val cursor =
                database.query(
                    "metadata",
                    arrayOf("value"), "name ='format'",
                    null,
                    null,
                    null,
                    null
                )
            cursor?.use { cursor ->
                // Only the first format row is checked
                if (cursor.moveToNext()) {
                    val format = cursor.getString(0)
                    if((format?.lowercase(Locale.ROOT) == "jpg") || (format?.lowercase(Locale.ROOT) == "png")) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun queryTile(tile: MapTile): Cursor {
        val projection = arrayOf("tile_data")
        // MBTiles rows are stored in TMS order, so the y coordinate is flipped
        val flipY = 2.0.pow(tile.zoom.toDouble()) - tile.y - 1
        val selection = arrayOf(tile.x.toString(), flipY.toString(), tile.zoom.toString())
        return database.query("tiles", projection,
            "tile_column=? and tile_row=? and zoom_level=?", selection, null, null, null)
    }

    override fun toString(): String = "MBTiles [Path=${database.path}]"

    companion object {

        // Checks whether the database contains a table with the given name
        fun hasTable(database: SQLiteDatabase, tableName: String): Boolean {
            // Any table with a matching name in sqlite_master counts, whether or not it has rows.
            val cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type=\"table\" AND name = ?;", arrayOf(tableName))
            val result = cursor.count > 0
            cursor.close()
            return result
        }

        /**
         * Reads up to two bytes to check for the gzip signature, then pushes them back so the
         * returned stream still starts at the first byte. The pushback buffer holds exactly those
         * two bytes. On an IOException it returns the original stream instead.
         */
        fun maybeGunzip(input: InputStream): InputStream {
            val tiffed_input_stream = PushbackInputStream(input, 2)
            val signature = ByteArray(2)
            return try {
                val count_read = tiffed_input_stream.read(signature)
                tiffed_input_stream.unread(signature, 0, count_read)

                // Kotlin bytes are signed, so 0x8b has to be converted to a byte before comparing.
                // If fewer than two bytes were read, the unread slot stays 0 and the data is
                // passed through uncompressed.
                if (signature[0].toInt() == 0x1f && signature[1].toInt() == 0x8b.toByte().toInt() ) {
                    // gzip magic bytes: decompress on the fly
                    GZIPInputStream(tiffed_input_stream)
                } else {
                    tiffed_input_stream
                }
            } catch (e: IOException) {
                Log.e("MBTilesFileArchive", e.message.toString())
                input
            }
        }

        fun open(pFile: File): MBTilesArchive {
            // Errors from openDatabase are not caught here; openArchive handles them.
            val database = SQLiteDatabase.openDatabase(pFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY or SQLiteDatabase.NO_LOCALIZED_COLLATORS)
            return MBTilesArchive(database)
        }
    }

}
