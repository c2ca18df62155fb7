/*
 * Imports map layers from KML or KMZ documents and from spot XML files into the repository,
 * creating one new layer per import. importLayer picks the path from the lowercased extension of a
 * File or of a content Uri's display name. The KML path runs through importInTransaction, which
 * copies a Uri to a cache file and then walks the document's visible folders recursively. Spot XML
 * goes through importSpotsFile and then importSpotXml. Both paths insert categories (Feature2)
 * under the layer and then points (Spot) under those categories, return the number of points
 * added, and remove the layer when nothing was added.
 */
package app.model

import android.content.Context
import android.net.Uri
import android.util.Log
import app.common.AndroidUtils
import app.data.SpotRepository
import app.map.kml.Container
import app.map.kml.Document
import app.map.kml.Placemark
import app.map.kml.Style2
import app.map.spots.KmlUtils
import app.map.spots.SpotXmlFile
import app.util2.ColorContrast
import app.map.kml.LatLng
import cs.android.imr.persistence.MapDatabase
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Hashtable
import java.util.UUID

object SpotImportHelpers {
    private const val TAG = "SpotImportHelpers"

    // Spot and category object factory.

    private fun buildSpot(layer: SpotLayer, placemark: Placemark, style: Style2): Feature2 {
        // The category gets a fresh random id and the layer's id; its other values come from the
        // placemark and its resolved style.
        val spot: Feature2 = createSpotForLayer(layer)
        spot.name = placemark.name
        // Without an icon URL, fixed black and white color strings are stored. With one, the
        // resource key comes from the style, and a contrast subtitle color is derived only when
        // the style color is nonzero; otherwise the subtitle is null.
        if (style.iconUrl == null) {
            spot.subtitle = "#000000"
            spot.imageUrl = "#FFFFFF"
        } else {
            spot.resourceKey = KmlUtils.stripIconPrefix(style)
            spot.subtitle = if (style.color != 0) ColorContrast.contrastColor(
                (style.color)
            ) else null
        }
        return spot
    }

    private fun createSpotForLayer(layer: SpotLayer): Feature2 {
        // A random id means two categories built from the same name get distinct ids, so reuse
        // depends on the callers' lookups by name.
        val id: String = UUID.randomUUID().toString()
        return Feature2(id = id, name = "", layerId = layer.id)
    }

    // Domain object factory.
    private fun createLayer(repository: SpotRepository, name: String): SpotLayer {
        // The layer is saved at once so categories and points can refer to its id; callers delete
        // it again when the import adds nothing.
        val layer = SpotLayer(name = name, visible = true)
        repository.saveLayer(layer)
        return layer
    }

    private fun addPoint(
        repository: SpotRepository,
        spotId: String?,
        latitude: Double,
        longitude: Double,
        title: String?,
        notes: String?,
        spot: Feature2,
        update: Boolean
    ): Spot {
        // The point is linked to its category by the category's id; a null spotId leaves the id as
        // constructed.
        val item = Spot(categoryId = spot.id)
        item.label = title
        if (spotId != null) {
            item.id = spotId
        }

        if (notes != null) {
            item.notes = notes
        }

        item.latitude = latitude
        item.longitude = longitude
        // update chooses updateSpot over insertSpot; every caller in this object passes true.
        if (update) {
            repository.updateSpot(item)
        }
        else {
            repository.insertSpot(item)
        }
        return item
    }

    // Resource clean up.

    private fun removeLayer(repository: SpotRepository, layer: SpotLayer) {
        repository.deleteSpotById(layer.id)
    }

    // Import.

    private fun detectFileType(context: Context, data: Any): String? {
        var type: String? = null

        // For example, "Trip.KML" gives "kml". Any other data type, or a Uri without a display
        // name, leaves the result null.
        if (data is File) {
            val file: File = data

            type = file.extension.lowercase()
        }
        else if (data is Uri) {
            val uri: Uri = data

            val name = AndroidUtils.getDisplayName(context, uri)
            if (name != null) {
                val rootName = File(name).extension
                type = rootName.lowercase()
            }
        }

        return type
    }

    // Imports a Spot file to a selected Layer.

    private fun importSpotsFile(
        context: Context,
        database: MapDatabase,
        repository: SpotRepository,
        data: Any,
        layerName: String
    ): Int {
        var addCount = 0

        // Both branches read the whole file as text before parsing. Any exception, including a
        // null stream hitting the !! or a failure inside importSpotXml, is logged and leaves the
        // count at 0.
        try {
            if (data is File) {
                val content = data.readText()
                addCount = importSpotXml(content, database, repository, layerName)
            }
            else if (data is Uri) {
                val inputStream = context.contentResolver.openInputStream(data)!!
                val content = InputStreamReader(inputStream, Charsets.UTF_8).readText()
                inputStream.close()

                addCount = importSpotXml(content, database, repository, layerName)
            }
            else {
                Log.e(TAG, "Unknown import type: ${data.javaClass.name}")
            }
        }
        catch (e: Exception) {
            Log.e(TAG, "Failed to import '$data'")
        }

        return addCount
    }

    // Imports a KML layer.
    private fun importKml(file: File, repository: SpotRepository, layerName: String, stylePath: String?): Int {
        var count = 0

        val path: String = file.path
        val document: Document? = KmlUtils.importKml(path, stylePath)
        // A missing document or container list ends the import before any layer is created,
        // returning 0.
        val folders = document?.containers ?: return count
        val layer = createLayer(repository, layerName)
        for (folder in folders) {
            count += addFolderPlacemarks(repository, layer, folder, mutableListOf())
        }
        // An empty import deletes the layer that was just saved.
        if (count == 0) {
            removeLayer(repository, layer)
        }
        return count
    }

    private fun addFolderPlacemarks(
        repository: SpotRepository,
        layer: SpotLayer,
        folder: Container,
        parents: MutableList<Container?>
    ): Int {
        // Counts the placemarks added in this folder and in all of its descendants.
        var hasPlacemarks = 0

        // An invisible folder skips its whole subtree, children included.
        if (!KmlUtils.isVisible(folder)) {
            return hasPlacemarks
        }

        val placemarks = folder.placemarks
        for (placemark in placemarks) {
            if (addPlacemark(repository, layer, placemark, folder, parents)) {
                hasPlacemarks++
            }
        }
        val folders = folder.folders
        for (child in folders) {
            // Each child gets its own copy of the ancestor chain with this folder appended, so
            // siblings never share entries; findStyle is given this chain.
            val trail = parents.plus(folder).toMutableList()
            hasPlacemarks += addFolderPlacemarks(repository, layer, child, trail)
        }
        return hasPlacemarks
    }

    private fun addPlacemark(
        repository: SpotRepository,
        layer: SpotLayer,
        placemark: Placemark,
        folder: Container,
        parents: MutableList<Container?>
    ): Boolean {
        try {
            // Only point placemarks are imported; any other geometry returns false.
            if (KmlUtils.isPointPlacemark(placemark)) {
                val latlng = placemark.geometry.getCoordinates() as LatLng
                val name = KmlUtils.getPlacemarkName(placemark)

                // Categories are reused per layer by placemark name. A style is resolved and a new
                // category inserted only when none exists yet.
                var spot = repository.findSpotCategoryByName(layer.id, placemark.name)
                if (spot == null) {
                    val style = KmlUtils.findStyle(placemark, folder, parents)
                    if (style != null) {
                        if (placemark.name == "#sn_noicon") {
                            return false
                        }

                        spot = buildSpot(layer, placemark, style)

                        repository.insertCategory(spot)
                    }
                }
                // If no category was found and no style resolved, spot is still null and the !!
                // throws; the catch then reports the placemark as not added.
                addPoint(repository, null, latlng.latitude, latlng.longitude, name, null, spot!!, true)
                return true
            }
        } catch (e: Exception) {
            Log.e(TAG, "Process placemark failed")
        }
        return false
    }

    // Imports a SPOT layer.

    private fun importSpotXml(xml: String, database: MapDatabase, repository: SpotRepository, layerName: String): Int {
        var spotCount = 0

        // Spots are read against the file's category table; a null result creates no layer and
        // returns 0.
        val xmlFile = SpotXmlFile(xml)
        val spots = xmlFile.readSpots(xmlFile.categories)
        if (spots != null) {
            // The layer, its categories and its points are all written inside one database
            // transaction.
            database.runInTransaction {
                // Create the layer.
                val layer = createLayer(repository, layerName)
                // Import the categories to the new layer.
                val categories = Hashtable<String?, Feature2?>()
                val categoryList = xmlFile.categoryList
                for (category in categoryList) {
                    // Name and color are normalized before the lookup, so two file categories with
                    // equal normalized values share one stored category.
                    val name: String? =
                        ColorContrast.normalizeColor(category.name)
                    val color: String? =
                        ColorContrast.normalizeColor(category.color)
                    var spot = repository.findSpotCategory(layer.id, name, color)
                    if (spot == null) {
                        spot = createSpotForLayer(layer)

                        spot.subtitle = name
                        spot.imageUrl = color

                        repository.insertCategory(spot)
                    }

                    // Maps each file category id to its stored category so that spots can be
                    // resolved by their categoryId.
                    categories[category.id] = spot
                }
                // Import Spots to the new layer.
                for (spot in spots) {
                    val storedCategory = categories[spot.categoryId]
                    // A spot with an unmapped categoryId or a missing coordinate throws here; the
                    // exception leaves runInTransaction, and importSpotsFile logs it and returns
                    // 0.
                    addPoint(repository, null, spot.latitude!!, spot.longitude!!, spot.label, null, storedCategory!!, true)
                    spotCount++
                }
                // An empty spot list still creates the layer, which is then removed.
                if (spotCount == 0) {
                    removeLayer(repository, layer)
                }
            }
        }

        return spotCount
    }

    // Shared

    /**
     * Imports a Layer file.
     */
    fun importLayer(
        context: Context,
        db: MapDatabase,
        repo: SpotRepository,
        layerName: String,
        import: Any,
        stylePath: String?
    ): Int {
        // "kml" and "kmz" share one importer, and "spots", "xml" and "dots" share the other; any
        // other type, including null, is logged and returns 0.
        val type = detectFileType(context, import)
        if (type != null) {
            when (type) {
                "kml" -> {
                    return importInTransaction(context, db, repo, import, layerName, stylePath)
                }

                "spots", "xml", "dots" -> {
                    return importSpotsFile(context, db, repo, import, layerName)
                }

                "kmz" -> {
                    return importInTransaction(context, db, repo, import, layerName, stylePath)
                }
            }
        }

        Log.e(TAG, "Import type not supported: $type")

        return 0
    }

    private fun importInTransaction(
        context: Context,
        db: MapDatabase,
        repository: SpotRepository,
        data: Any,
        layerName: String,
        stylePath: String?
    ): Int {
        // Set inside the Runnable and read after runInTransaction returns.
        var numImported = 0

        try {
            db.runInTransaction(Runnable {
                // A File is parsed by its own path, while a Uri is first copied to a cache file.
                if (data is File) {
                    numImported = importKml(data, repository, layerName, stylePath)
                } else if (data is Uri) {
                    var file: File? = null

                    var name: String? = AndroidUtils.getDisplayName(context, data)

                    var os: FileOutputStream? = null

                    // The document is copied to a temporary cache file so it can be parsed by path.
                    val pre: String = "temp"
                    // The display name only picks the suffix. A name ending in "kmz" gives
                    // temp.kmz and any other gives temp.kml; a null name throws at !! and is
                    // caught below.
                    val post: String = if (name!!.endsWith("kmz")) ".kmz" else ".kml"
                    name = pre + post

                    file = File(context.cacheDir, name)
                    // Removes any leftover copy from an earlier import before writing.
                    if (file.exists()) {
                        file.delete()
                    }

                    os = file.outputStream()

                    var imp: InputStream? = context.contentResolver.openInputStream(data)
                    // A null stream skips the import, so the count stays 0, but the temp file is
                    // still deleted.
                    if (imp != null) {
                        imp.copyTo(os)
                        imp.close()

                        numImported = importKml(file, repository, layerName, stylePath)
                    }
                    file.delete()
                }
            })
        }
        catch (e: Exception) {
            Log.e(TAG, "Failed to import '${data.toString()}'")
        }

        return numImported
    }

    fun isSupportedFile(fileName: String): Boolean {
        // Covers the same extensions importLayer handles, case-insensitively and only after a dot:
        // "a.KMZ" matches, but "akml" does not.
        for (s in listOf("kmz", "kml", "spots", "dots", "xml")) {
            if (fileName.endsWith(".$s", ignoreCase = true)) {
                return true
            }
        }
        return false
    }

}
