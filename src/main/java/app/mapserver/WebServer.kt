/*
 * Serves map data to clients through a localhost HTTP server. It serves tiles from local SQLite
 * and MBTiles stores, glyphs and styles from the app's assets, generated TileJSON, and remote
 * style or tile documents whose URLs are rewritten to point back at this server. The companion
 * keeps the single instance and its flags: start creates the instance and then calls start2, which
 * begins watching map folders and media mount broadcasts. Every request goes through readResource,
 * which picks a helper by route prefix, gets back an InputStream and copies it into the response
 * bytes. The folder observers and the mount receiver only set fileChanged, which resetState clears
 * together with both tile stores.
 */
package app.mapserver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.FileObserver
import android.util.Log
import android.widget.Toast
import app.map3.TileType as MapType
import app.markers.AppState
import app.markers.MapUiHelper
import app.tiles.MapTile
import app.tiles.SqliteTileProvider as MapTileSource
import app.util2.ExternalStorageUtil
import cs.android.imr.AppPreferences
import cs.android.imr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mbtiles.MBTilesTileSource
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID

/**
 * The constructor is private, so the only way to create an instance is the companion's start,
 * which keeps at most one instance alive at a time.
 */
class WebServer private constructor(appContext:Context, port:Int): LocalWebServer(appContext, port) {
    companion object {
        private var instance: WebServer? = null
        private val TAG = WebServer::class.java.simpleName
        /**
         * Process-wide flags with no logic of their own; resetAll clears both of them.
         */
        private var running = false
        private var restarting = false
        /**
         * The base URL is built from LocalWebServer.port, not from the port passed to start, so a
         * custom port is not reflected in the URLs this class generates.
         */
        val baseUrl: String get() = "http://localhost:" + LocalWebServer.port
        /**
         * Logs when no instance exists, but the following !! still throws NullPointerException, so
         * callers must have called start first.
         */
        fun requireInstance():WebServer { if (instance==null) {Log.e(TAG,"Must be created via init in an app's App Singleton first")}; return instance!! }
        fun isRunning(): Boolean { return running }
        fun isRestarting(): Boolean { return restarting }
        fun setRunning(value: Boolean) { running = value }
        fun setRestarting(value: Boolean) { restarting = value }
        var hasMapTiles = false; private set
        var hasSatelliteTiles = false; private set
        fun setMapTilesAvailable(value: Boolean) { hasMapTiles = value }
        fun setSatelliteTilesAvailable(value: Boolean) { hasSatelliteTiles = value }
        /**
         * Does nothing if an instance already exists, so repeated calls never create a second
         * server.
         */
        fun start(context:Context, port:Int = LocalWebServer.port) {
            if (instance == null) {
                //Re-copy if server gets started and file doesn't exist
                try {
                    // Copies the bundled raw world_z0 resource to the planet file path only when
                    // that file is missing, creating the maps directory first.
                    val planetFile = MBTilesTileSource.getPlanetFile(context)
                    if (!planetFile.exists()) {
                        val mapsFolder = File(MBTilesTileSource.getMapsDirectory(context))
                        mapsFolder.mkdirs()
                        val inputStream = context.resources.openRawResource(R.raw.world_z0)
                        MapUiHelper.copyStream(inputStream, planetFile)
                    }
                } catch (e:Exception) {
                    // A failed copy is only logged, and the server is still created and started.
                    Log.e(TAG,"Failed to copy built in min planet map")
                }

                instance =
                        WebServer(
                            context,
                            port
                        )
                // start2 must run after the instance is assigned, because it registers observers
                // and the receiver on this object.
                instance!!.start2()
                Log.d(TAG, "Web Server Has Started...")
            }
        }
        fun stop() {
            // Throws if stop is called without a prior start, then drops the instance so a later
            // start can build a fresh one.
            instance!!.stop()
            instance = null
            Log.d(TAG, "Web Server Has Shutdown")
        }

        /**
         * Requests /ping.html on the local port and returns true only when the status is 200. A
         * refused connection or other IOException yields false.
         */
        private val pingServer: Boolean get() {
            var restartServer = false
            try {
                val webServerIsRunning = WebServer.requireInstance().isRunning
                if (!webServerIsRunning) {
                    Log.d(TAG,"Web Map Server is not running")
                    restartServer = true
                }
                // readResource answers the route "ping.html" with a one-byte body, so a live
                // server returns 200 here.
                val pingUrl = URL("http://localhost:${LocalWebServer.port}/ping.html")
                val connection = pingUrl.openConnection() as HttpURLConnection
                Log.d(TAG,"Local Server - Response code: ${connection.responseCode}")
                if (connection.responseCode == 200) {
                    return true
                }
            } catch (e:MalformedURLException) {
                e.printStackTrace()
            } catch (e:IOException) {
                e.printStackTrace()
            }
            return false
        }
        /**
         * Restarts the same instance in place with stop followed by start2. Observers and the
         * receiver are therefore torn down and then registered again rather than duplicated.
         */
        private fun restartIfDead(serverDidRespond:Boolean) {
            if (!serverDidRespond) {
                Log.e(TAG,"Web Map Server Failed to respond - Restarting")
                requireInstance().stop()
                requireInstance().start2()
            }
        }
    }

    /**
     * Raster tile store; its tile type is switched by ?type in PNG requests and stays set for
     * later requests.
     */
    private val tileStore: MapTileSource
    private val vectorTiles: MBTilesTileSource
    /**
     * Holds every active FileObserver so that stop can end each one.
     */
    private val observers = ArrayList<FileObserver>()
    private var mediaReceiver: BroadcastReceiver? = null
    /**
     * The health-check helper runs its callbacks on the main thread and moves only the blocking
     * part to IO.
     */
    private var scope = CoroutineScope(Dispatchers.Main)
    private var timestamp:Long = 0
    /**
     * Set to true by any observed file event or media mount change; cleared only by resetState.
     */
    private var fileChanged = false
    private var schema: String? = null

    /**
     * resetState must come after both stores are assigned, because it calls reset on each of them.
     */
    init {
        MapUiHelper.deleteOfflineDatabaseAsync(appContext)
        tileStore = MapTileSource(appContext)
        vectorTiles = MBTilesTileSource(appContext, true)
        this.resetState()
        // The vector schema defaults to "OpenMapTiles" and is used to pick the tile type in MVT
        // lookups.
        schema = AppPreferences.getInstance().getString2(AppPreferences.OFFLINE_VECTOR_SCHEMA_KEY, "OpenMapTiles")
        AppPreferences.getInstance().addListener(object : AppPreferences.PreferenceKeyListener {
            override fun onPreferenceChanged(key: String?) {
                if (key == AppPreferences.OFFLINE_VECTOR_SCHEMA_KEY) {
                    val prev = schema
                    schema = AppPreferences.getInstance().getString2(AppPreferences.OFFLINE_VECTOR_SCHEMA_KEY, "OpenMapTiles")
                    // Warns only when the schema changes from a non-empty previous value to one
                    // for which vectorTiles has no loaded source; the first assignment never
                    // warns.
                    if (!prev.isNullOrEmpty() && prev != schema) {
                        if (!vectorTiles.hasSource(schema)) {
                            Toast.makeText(appContext, "Warning: No offline vector file loaded for schema '$schema'", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        })
    }

    class RouteQuery(var fileName: String) {
        var queryParams:HashMap<String,String> = HashMap()
        /**
         * Splits fileName at "?" and fills queryParams from the query part; example:
         * "style.json?type=satellite&source=abc" gives fileName "style.json" and {type=satellite,
         * source=abc}. A repeated key keeps its last value, and a name without "?" leaves the map
         * empty.
         */
        fun parseQuery() : RouteQuery {
            queryParams = HashMap()
            if (fileName.contains("?")) {
                val fileSplit = fileName.split("\\?".toRegex())
                fileName = fileSplit[0]
                val qs = fileSplit[1]
                val chunks = qs.split("&".toRegex())
                for (chunk in chunks) {
                    val keyVal = chunk.split("=".toRegex())
                    queryParams[keyVal[0]] = keyVal[1]
                }
            }
            return this
        }
    }

    /**
     * Runs f on the scope's thread, h on Dispatchers.IO, then hands h's result to g back on the
     * scope's thread.
     */
    private fun launch(
            scope: CoroutineScope,
            f: () -> Unit,
            h: () -> Boolean,
            g: (Boolean) -> Unit
    ): Job {
        return scope.launch {
            f()
            val result = withContext(Dispatchers.IO) { h() }
            g(result)
        }
    }

    /**
     * Each call performs a single ping, and on failure a restart; it does not schedule repeats.
     */
    fun startHealthCheck() {
        launch(scope, {}, {
            pingServer
        }, {
            restartIfDead(it)
        })
    }
    /**
     * Builds a TileJSON document for routes containing "-tile.json" and returns null for any other
     * route. Example: "raster-tile.json?type=satellite" gives tiles
     * [baseUrl/{z}/{x}/{y}.png?type=satellite].
     */
    private fun buildTileJson(route : String) : InputStream? {
        if (route.contains("-tile.json")) {
            val props = HashMap<String, Any?>()
            props["tilejson"] = "2.2.0"
            props["scheme"] = "xyz"
            // The query string keeps its leading "?" so it can be appended straight after the tile
            // extension.
            val queryString = if (route.contains("?")) route.substring(route.indexOf("?")) else ""
            val extension = if (route.startsWith("raster")) "png" else "mvt"
            props["tiles"] = listOf(baseUrl+"/{z}/{x}/{y}.${extension}${queryString}")
            // Only vector routes without a source parameter declare zoom 0 to 14; other routes
            // leave the zoom range out.
            if (route.startsWith("vector") && !queryString.contains("source")) {
                props["minzoom"] = 0
                props["maxzoom"] = 14
            }
            return StyleJsonTransformer.toJsonStream(props)
        }
        return null
    }

    private fun parseTileCoords(route:String): MapTile {
        // Cuts at the last '.', so "3/4/2.png?type=mapping" becomes "3/4/2" and then MapTile(3, 4,
        // 2); a non-numeric part throws NumberFormatException.
        val tileRoute = route.substring(0, route.lastIndexOf('.'))
        val tileParts = tileRoute.split("/".toRegex())
        val z = tileParts[0].toInt()
        val x = tileParts[1].toInt()
        val y = tileParts[2].toInt()
        return MapTile(
                z,
                x,
                y
        )
    }

    /**
     * Always starts with a type parameter. Example: {source=x} gives "?type=mapping&source=x", and
     * {type=satellite} gives "?type=satellite".
     */
    private fun buildQuery(queryParams :HashMap<String,String>): String {
        // Initial Query based on routeQuery.queryParams["type"]
        var query = when (queryParams.containsKey("type")) {
            true -> "?type=${queryParams["type"]}"
            else -> "?type=mapping"
        }
        //Append query param ?source=<xyz> if sent
        query = when (queryParams.containsKey("source")) {
            true -> "${query}&source=${queryParams["source"]}"
            else -> query
        }
        return query
    }

    private fun loadFontGlyph(
            fontGlyphRoute: String,
            tryFallbacks: Boolean
    ): InputStream? {
        var glyphInput = openAsset(fontGlyphRoute)
        if (glyphInput == null) {
            if (tryFallbacks) {
                Log.e(TAG, "Failed to load font glyph '${fontGlyphRoute}', requesting fallback")
                // Keeps the trailing "/0-255.pbf"-style file name and looks for it under the Noto
                // Sans Regular glyph folder.
                val glyphLoadRoute = fontGlyphRoute.substring(fontGlyphRoute.lastIndexOf("/"))
                glyphInput = openAsset("assets/font-glyphs/Noto Sans Regular" + glyphLoadRoute)
            }
        }
        return glyphInput
    }

    private fun openAsset(assetRoute:String) : InputStream? {
        try {
            // Drops the 7-character "assets/" prefix, because AssetManager paths are relative to
            // the assets root.
            val localAssetRoute = assetRoute.substring(7)
            val assetManager = context.assets
            return assetManager.open(localAssetRoute)
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "File not found in Assets: ${e.message}")
        } catch (e: IOException) {
            Log.e(TAG, "Error opening file from Assets: ${e.message}")
        }
        return null
    }

    /**
     * Reads a style asset line by line and fills in placeholders. On lines starting with "url",
     * "glyphs" or "sprite" it replaces <localhost> with baseUrl; on "url" lines it also replaces
     * <map_type_source> with buildQuery's query string.
     */
    private fun loadStyleAsset(assetRoute:String) : InputStream? {
        try {
            // The query is parsed here because the asset path itself carries type and source
            // parameters that end up in the tile URLs.
            val routeQuery = RouteQuery(assetRoute).parseQuery()
            val localAssetRoute = routeQuery.fileName
            val queryParams = routeQuery.queryParams
            val assetManager = context.assets
            val inputStream = assetManager.open(localAssetRoute)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                var lineToWrite = line!!
                // Only lines containing '<' can hold a placeholder, so all other lines pass
                // through unchanged.
                if (lineToWrite.contains("<")) {
                    val subString = lineToWrite.trim { it <= ' ' }
                    if (subString.startsWith("\"url\"") || subString.startsWith("\"glyphs\"") || subString.startsWith("\"sprite\"")) {
                        lineToWrite = lineToWrite.replace("<localhost>", baseUrl)
                    }
                    if (subString.startsWith("\"url\"")) {
                        lineToWrite = lineToWrite.replace("<map_type_source>", buildQuery(queryParams))
                    }
                }
                // readLine strips line endings and none are added back, so the output is the
                // asset's lines joined together.
                stringBuilder.append(lineToWrite)
            }
            bufferedReader.close()
            return ByteArrayInputStream(stringBuilder.toString().toByteArray(charset = Charsets.UTF_8))
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "File not found in Assets: ${e.message}")
        } catch (e: IOException) {
            Log.e(TAG, "Error opening file from Assets: ${e.message}")
        }
        return null
    }

    /**
     * Watches one directory for creates, deletes, completed writes and moves. Each observer is
     * stored in observers so that stop can end it.
     */
    private fun watchPath(path: String) {
        val observer: FileObserver = object : FileObserver(File(path),
                FileObserver.CLOSE_WRITE or FileObserver.MOVED_FROM or FileObserver.MOVED_TO or FileObserver.CREATE or FileObserver.DELETE) {
            override fun onEvent(event: Int, file: String?) {
                // A subdirectory was created (IN_ISDIR | CREATE): watch it as well
                if (event == 0x40000100) {
                    watchPath(("$path/$file"))
                }
                // Once a change has been flagged, later events are dropped until resetState. The
                // subdirectory check above still runs first, so new folders are watched even then.
                if (fileChanged) {
                    return
                }
                // Masking drops the high flag bits such as IN_ISDIR, so a directory event still
                // matches the plain event constants.
                val result = event and 0xFFF
                if (result == CREATE || result == DELETE || result == CLOSE_WRITE || result == MOVED_FROM || result == MOVED_TO) {
                    Log.d(
                            TAG,
                            "File observer triggered: $event [$file]"
                    )
                    fileChanged = true
                } else {
                    Log.d(
                            TAG,
                            "File observer ignored: $event [$file]"
                    )
                }
            }
        }
        Log.d(
                TAG,
                "Folder observer created on path: $path"
        )
        observer.startWatching()
        observers.add(observer)
    }

    /**
     * Clears the change flag and the timestamp and resets both tile stores; init and resetAll both
     * call it.
     */
    fun resetState() {
        timestamp = 0
        fileChanged = false
        tileStore.reset()
        vectorTiles.reset()
    }

    /**
     * Also clears the companion's running and restarting flags and starts deleting the offline
     * database asynchronously.
     */
    fun resetAll() {
        running = false
        restarting = false
        MapUiHelper.deleteOfflineDatabaseAsync(context)
        this.resetState()
        fileChanged = false
    }

    fun isFileChanged(): Boolean {
        return fileChanged
    }

    @Throws(
            IOException::class
    )
    /**
     * Dispatches on the route's prefix or content to get an InputStream, then copies that stream
     * into the returned bytes. Any route that matches nothing, or whose helper returns null, gets
     * an empty array.
     */
    override fun readResource(route: String): ByteArray {
        var inputStream: InputStream? = null
        try {
            val encodedComma = "%2c"
            val buffer = ByteArrayOutputStream()
            Log.d(TAG, "Web server request for: $route")
            // %20 is decoded to a space before matching, so font folder names with spaces can be
            // found in the assets.
            var route = route.replace("%20", " ")
            when {
                route == "ping.html" -> { inputStream = ByteArrayInputStream(ByteArray(1))}
                route.startsWith("assets") -> {
                    if (route.startsWith("assets/font-glyphs/")) {
                        if (route.contains(encodedComma) || route.contains("%2C")) {
                            // The 19-character "assets/font-glyphs/" prefix is skipped.
                            // "assets/font-glyphs/A%2cB/0-255.pbf" gives "A%2cB", which is split
                            // into families A and B.
                            val glyphNames = route.substring(19, route.lastIndexOf("/"))
                            val delimiter = if (route.contains(encodedComma)) encodedComma else "%2C"
                            val fontFamilies = glyphNames.split(delimiter.toRegex())
                            for ((index, fontFamily) in fontFamilies.withIndex()) {
                                val assetRoute = route.substring(route.lastIndexOf("/"))
                                val fontGlyphRoute = "assets/font-glyphs/${fontFamily}${assetRoute}"
                                // Families are tried in order and the first one found wins. Only
                                // the last family, or a lone family, falls back to the default
                                // glyph folder.
                                inputStream = loadFontGlyph(fontGlyphRoute, fontFamilies.size == 1 || index == fontFamilies.size - 1)

                                if (inputStream != null) {
                                    break
                                }
                            }
                        } else {
                            inputStream = loadFontGlyph(route, true)
                        }
                    } else {
                        inputStream = openAsset(route)
                    }
                }
                route.startsWith("gen") -> {
                    // Drops the first 4 characters, so "gen/raster-tile.json" passes
                    // "raster-tile.json" on to buildTileJson.
                    val tileData = route.substring(4)
                    inputStream = buildTileJson(tileData)
                }
                route.startsWith("trans-") -> {
                    val uuidLength = UUID.randomUUID().toString().length
                    val routePrefix = 3
                    // Skips a fixed-length prefix of 3 + UUID string length (36) + 4 = 43
                    // characters and passes the rest on as the asset path.
                    val assetRoute = route.substring(routePrefix + uuidLength + 4)
                    inputStream = loadStyleAsset(assetRoute)
                }
                route.startsWith("transurl-") -> {
                    // Everything after the last "transurl-" (9 characters) is used as the remote
                    // URL.
                    val assetRoute = route.substring(route.lastIndexOf("transurl-") + 9)
                    val url = URL(assetRoute)
                    // Only http and https are fetched; any other scheme throws IOException, which
                    // leaves readResource.
                    if (url.protocol != "http" && url.protocol != "https") {
                        throw IOException("Unsupported URL scheme: ${url.protocol}")
                    }
                    // This fetch sits outside the inner try, so a network error propagates to the
                    // caller instead of producing an empty body.
                    var text = url.readBytes().toString(charset = Charsets.UTF_8)
                    try {
                        if (assetRoute.endsWith(".json")) {
                            // Style JSON gets its URLs rewritten, and any other document gets its
                            // tile URLs rewritten. The rewritten text is used only when the
                            // transformer reports a replacement; on error the body stays empty.
                            val (json, replaced) =  StyleJsonTransformer.rewriteStyleUrls(text, assetRoute)
                            if (replaced) text = json.toString()
                            inputStream = ByteArrayInputStream(text.toByteArray(charset = Charsets.UTF_8))
                        } else {
                            val (json, replaced) =  StyleJsonTransformer.rewriteTileUrls(text, assetRoute)
                            if (replaced) text = json.toString()
                            inputStream = ByteArrayInputStream(text.toByteArray(charset = Charsets.UTF_8))
                        }
                    } catch (e: Exception) {
                        Log.e(TAG,"Failed", e)
                    }

                }
                // Any failure here, including a rejected scheme, is logged and results in an empty
                // body.
                route.startsWith("mb-") -> {
                    try {
                        val assetRoute = route.substring(route.lastIndexOf("mb-") + 3)
                        val url = URL(assetRoute)
                        if (url.protocol != "http" && url.protocol != "https") {
                            throw IOException("Unsupported URL scheme: ${url.protocol}")
                        }
                        val data = url.readBytes()
                        inputStream = ByteArrayInputStream(data)
                    } catch (e: Exception) {
                        Log.e(TAG,"",e)
                    }
                }
                route.contains(".mvt") || route.contains(".png") -> {
                    // A four-part route such as "vector/3/4/2.mvt" loses its first segment and
                    // becomes "3/4/2.mvt".
                    if (route.split("/".toRegex()).size == 4) {
                        route = route.replaceFirst(route.split("/".toRegex())[0] + "/", "")
                    }
                    val mapTile = parseTileCoords(route)
                    if (route.contains(".mvt")) {
                        // Vector tiles are looked up only when at least one archive is loaded,
                        // using the current schema.
                        if (vectorTiles.getArchives().size > 0) {
                            inputStream = vectorTiles.getTileOfType(mapTile, schema)
                            if (inputStream != null) {
                                Log.d(TAG, "Found vector tile${mapTile}")
                            }
                        }
                    } else {
                        // Sets the shared raster store's type before the lookup, and that type
                        // also applies to later requests that carry no type.
                        if (route.contains("type")) {
                            when {
                                route.contains("?type=mapping") -> {
                                    tileStore.setTileType(MapType.MAP)
                                }
                                route.contains("?type=satellite") -> {
                                    tileStore.setTileType(MapType.SATELLITE)
                                }
                            }
                        }
                        inputStream = tileStore.getTile(mapTile)
                    }
                }
            }

            if (inputStream != null) {
                // Copies the stream in 1024-byte chunks until read returns -1.
                val data = ByteArray(1024)
                var count: Int
                while (-1 != inputStream.read(data).also{ count = it }) {
                    buffer.write(data, 0, count)
                }
                buffer.flush()
            }
            return buffer.toByteArray()
        } finally {
            // The stream from whichever branch ran is closed even when reading or a branch throws.
            inputStream?.close()
        }
    }

    /**
     * The base server starts first, then the folder observers and media receiver are registered;
     * stop undoes these in reverse.
     */
    override fun start2() {
        super.start2()
        this.watchPath(AppState.mapPackDirectory)
        try {
            for (p in ExternalStorageUtil.getExternalSdPaths()) {
                val externalSdPath = File(p)
                if (externalSdPath.exists()) {
                    // External SD cards are watched only when their root path exists; an error
                    // while listing them is logged and does not stop the server from starting.
                    this.watchPath(p + "/Maps//")
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, "Error creating folder observer for external path", ex)
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED)
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED)
        // Media mount broadcasts carry file: data URIs, so the filter needs this scheme to match
        // them.
        filter.addDataScheme("file")
        mediaReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (Intent.ACTION_MEDIA_MOUNTED == action ||
                        Intent.ACTION_MEDIA_UNMOUNTED == action) {
                    Log.e(TAG, "SD Changed")
                    fileChanged = true
                }
            }
        }
        // This registration is matched by the unregisterReceiver call in stop, so stop must follow
        // start2.
        context.registerReceiver(mediaReceiver, filter)
    }

    override fun stop() {
        for (observer in observers) {
            observer.stopWatching()
        }
        observers.clear()
        context.unregisterReceiver(mediaReceiver)
        mediaReceiver = null
        super.stop()
    }

    /**
     * Logs only after the base run loop has returned.
     */
    override fun run() {
        super.run()
        Log.e(TAG, "Web server Stopped!")
    }
}
