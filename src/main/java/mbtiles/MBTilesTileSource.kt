/*
 * Gathers MBTiles archives from a folder and its direct subfolders and serves tiles from them,
 * with the first archive that has the tile winning. groupByProvider sets the mode. When it is
 * false, only raster archives are kept, filed under MAP or SATELLITE, and the web server is told
 * which kinds are available. When it is true, only vector archives are kept, filed under their
 * source name, with world and planet files moved later so that more specific files are tried
 * first. clear closes everything and then reloads only the planet file.
 */
package mbtiles

import android.content.Context
import android.util.Log
import app.map3.TileType as MapType
import app.mapserver.WebServer
import app.tiles.MapTile
import app.tiles.TileProvider
import java.io.File
import java.io.InputStream
import java.util.Locale

class MBTilesTileSource constructor(
    context: Context,
    private val groupByProvider: Boolean
) : TileProvider(context) {

    // Simple map structure to store our databases
    private val sourcesByKey = HashMap<String, ArrayList<MBTilesArchive>>()

    private fun addArchive(archive: MBTilesArchive, key: String) {
        val list = sourcesByKey.getOrPut(key) { arrayListOf() }
        list.add(archive)
    }

    // Move world/planet archives to the end of each list
    private fun moveWorldArchivesLast() {
        sourcesByKey.forEach { source ->
            if(source.value.size > 1) {
                val moveLast = arrayListOf<MBTilesArchive>()
                source.value.forEachIndexed { fileIndex, value ->
                    if((value.getFileName().lowercase(Locale.ROOT).contains("world"))
                        || (value.getFileName().lowercase(Locale.ROOT).contains("planet"))
                        && (fileIndex < source.value.size - 1)
                    ) {
                        moveLast.add(value)
                    }
                }
                moveLast.forEach { move ->
                    source.value.remove(move)
                    source.value.add(move)
                }
            }
        }
    }

    /**
     * MAP or SATELLITE limits lookups to that key. Any other value, including the default ANY,
     * searches every key in HashMap iteration order, which is not fixed.
     */
    private var tileType = MapType.ANY

    override fun hasTile(tile: MapTile): Boolean {
        return true
    }

    /**
     * Covers both modes. In group mode the keys are provider names, so only a tileType other than
     * MAP or SATELLITE can find tiles there.
     */
    override fun getTileStream(tile: MapTile): InputStream? {
        if (tileType != MapType.MAP && tileType != MapType.SATELLITE) {
            for ((_, sourceList) in sourcesByKey) {
                for (source in sourceList) {
                    val tileStream = source.getTileStream(tile)
                    if (tileStream != null) {
                        return tileStream
                    }
                }
            }
        } else {
            val sourceName = if (tileType == MapType.MAP) MAP_KEY else SATELLITE_KEY
            val sourceList = sourcesByKey[sourceName]
            if (sourceList != null) {
                for (source in sourceList) {
                    val tileStream = source.getTileStream(tile)
                    if (tileStream != null) {
                        return tileStream
                    }
                }
            }
        }

        return null
    }

    // Scan for valid files
    private fun scanRecursively(folder: File) {
        scanFolder(folder, true)
    }

    /**
     * With recurse true, subfolders are scanned once with recurse false, so the search goes at
     * most one level down.
     */
    private fun scanFolder(folder: File, recurse: Boolean) {
        val files = folder.listFiles()
        if (files != null) {
            for (file in files) {
                registerFile(file, recurse)
            }
            if (groupByProvider) {
                moveWorldArchivesLast()
            }
        }
    }

    /**
     * Files ending in .mbtiles are tried as archives, except names starting with "_". VerifyError
     * is an Error rather than an Exception, so it needs its own catch. Returns null for failures,
     * for directories and for other files.
     */
    private fun openArchive(file: File, recurse: Boolean): MBTilesArchive? {

        // Only add mbtiles files whose names do not start with an underscore
        if (file.name.lowercase(Locale.ROOT).endsWith(".mbtiles")
            && !file.name.lowercase(Locale.ROOT).startsWith("_")) {
            try {
                return MBTilesArchive.open(file)
            } catch (e: java.lang.VerifyError) {
                Log.e("MBTilesTileSource", "VerifyError opening MBTiles file")
                return null
            } catch (e: java.lang.Exception) {
                Log.e("MBTilesTileSource", "Error opening MBTiles file")
                return null
            }
        }
        // Nested call, to scan one level down (1 deep max)
        if (recurse) {
            if (file.isDirectory) {
                scanFolder(file, false)
            }
        }
        return null
    }

    private fun registerFile(file: File, recurse: Boolean) {
        val source = openArchive(file, recurse)
        source?.let {
            // An archive whose format does not suit the current mode is closed at once, so every
            // archive left in the map is open and owned by this object.
            if (!groupByProvider && source.hasRasterFormat()) {
                val sourceName = if (source.getMapType() == MapType.MAP) MAP_KEY else SATELLITE_KEY
                if (sourceName == MAP_KEY) WebServer.setMapTilesAvailable(true)
                if (sourceName == SATELLITE_KEY) WebServer.setSatelliteTilesAvailable(true)
                addArchive(source, sourceName)
            } else if (groupByProvider && !source.hasRasterFormat()) {
                // We have a vector MB tiles bundle - add it to our structure
                val sourceProvider = source.getSourceName()
                addArchive(source, sourceProvider)
            } else {
                source.close()
            }
        }
    }

    /**
     * The planet file, at maps/planet_min.mbtiles under noBackupFilesDir, goes through the same
     * mode filter as scanned files. In the mode it does not match, it is closed.
     */
    override fun clear() {
        for (sourceList in sourcesByKey.values) {
            for (source in sourceList) {
                source.close()
            }
        }
        sourcesByKey.clear()

        // Always load planet file, if found
        val planetFile = getPlanetFile(getContext())
        if (planetFile.exists()) {
            registerFile(
                planetFile,
                false
            )
        }

        super.clear()
    }

    override fun loadFolder(folder: File) {
        scanRecursively(folder)
    }

    /**
     * Returns a new flat list, but the archives in it are the same open objects, so closing one
     * affects lookups here.
     */
    fun getArchives(): ArrayList<MBTilesArchive> {
        val archives = arrayListOf<MBTilesArchive>()
        for ((_, value) in sourcesByKey) {
            archives.addAll(value)
        }
        return archives
    }

    fun getTileOfType(tile: MapTile, key: String?): InputStream? {
        // Handle key request for vector tile type
        if(key != null) {
            val sourceList = sourcesByKey[key]
            if (!sourceList.isNullOrEmpty()) {
                for (source in sourceList) {
                    val stream = source.getTileStream(tile)
                    if (stream != null) {
                        Log.d("MBTilesTileSource", "Tile found in: $source")
                        return stream
                    }
                }
            }
        }
        else {
            Log.d("MBTilesTileSource", "Vector tile type requested is null")
        }
        return null
    }

    fun hasSource(key: String?): Boolean {
        // A null or unknown key, or an empty list, gives false.
        return sourcesByKey[key]?.size?.let { it > 0 } ?: false
    }

    fun setTileType(tileType: MapType) {
        this.tileType = tileType
    }

    companion object {

        private val SATELLITE_KEY = "SATELLITE"
        private val MAP_KEY = "MAP"

        fun getMapsDirectory(context: Context): String {
            return context.noBackupFilesDir.toString() + "/maps/"
        }

        fun getPlanetFile(context: Context): File {
            return File(
                getMapsDirectory(context) + "planet_min.mbtiles"
            )
        }
    }

}
