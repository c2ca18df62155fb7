/*
 * Builds the style URL handed to the map for a given map type, choosing between style files served
 * under WebServer.baseUrl and remote Mapbox style URLs. Local URLs start with a "/trans-" segment
 * holding a fresh random UUID, so each call returns a different URL. That segment is followed by
 * "/styles/", a style path chosen from stored preferences, and query parameters naming the tile
 * sources. The sources come from the UrlTransformInterceptor, and preferences decide the style
 * when no vector source is set.
 */
package app.mapserver

import app.map3.DefaultTileSources
import app.map3.MapType
import app.map3.TileSource as SourceCategory
import app.map3.UrlTransformInterceptor
import cs.android.imr.AppPreferences
import java.util.UUID

object StyleUrlBuilder {
    private val ROAD_STYLES = arrayOf("Road", "Outdoor", "Night", "Light")
    private val BASIC_STYLES = arrayOf("Bright", "Dark", "Liberty", "Basic")
    private val MAPBOX_STYLES = arrayOf("Streets", "Dark", "Light", "Outdoors")

    /**
     * These getters return the backing arrays themselves, so any change a caller makes is seen by
     * every later reader.
     */
    val mapboxStyleNames: Array<String>
        get() = MAPBOX_STYLES

    val basicStyleNames: Array<String>
        get() = BASIC_STYLES

    val roadStyleNames: Array<String>
        get() = ROAD_STYLES

    /**
     * Unmatched or missing preference values fall back to the streets style.
     */
    private fun defaultMapboxStyleUrl(): String =
        when (AppPreferences.getInstance().getOnlineVectorStyle()) {
            "Streets" -> {
                "mapbox://styles/mapbox/streets-v12"
            }
            "Dark" -> {
                "mapbox://styles/mapbox/dark-v11"
            }
            "Light" -> {
                "mapbox://styles/mapbox/light-v11"
            }
            "Outdoors" -> {
                "mapbox://styles/mapbox/outdoors-v12"
            }
            else -> {
                "mapbox://styles/mapbox/streets-v12"
            }
        }

    /**
     * Any value other than "OS", including the "OpenMapTiles" default, selects the OSM Bright
     * hybrid style.
     */
    private fun defaultVectorStyle(prefs: AppPreferences): String = when (prefs.getString2(AppPreferences.keys.OFFLINE_VECTOR_SCHEMA_KEY, "OpenMapTiles")) {
        "OS" -> "vector/ordnancesurvey/os-hybrid.json"
        
        else -> "vector/openmaptiles/osm-bright/osm-bright-hybrid.json"
    }


    private fun ordnanceSurveyStyle(prefs: AppPreferences): String {
        val keys = AppPreferences.keys
        // A null schema and any schema other than "OS" both fall through to the OpenMapTiles
        // style; with "OS", an unset style key means Road.
        if (prefs.getString2(keys.OFFLINE_VECTOR_SCHEMA_KEY, null) == null) {
            return openMapTilesBasicStyle(prefs)
        } else if (prefs.getString2(keys.OFFLINE_VECTOR_SCHEMA_KEY, null) == "OS") {
            return when (prefs.getString2(keys.OFFLINE_ORDNANCESURVEY_VECTOR_STYLE_KEY, "Road")) {
                "Light" -> "vector/ordnancesurvey/os-light.json"
                "Night" -> "vector/ordnancesurvey/os-night.json"
                "Outdoor" -> "vector/ordnancesurvey/os-outdoor.json"
                else -> "vector/ordnancesurvey/os-road.json"
            }
        } else {
            return openMapTilesBasicStyle(prefs)
        }
    }

    /**
     * The "Basic" default matches no branch and lands on the maptiler-basic style, as does any
     * unknown name.
     */
    private fun openMapTilesBasicStyle(prefs: AppPreferences): String =
        when (prefs.getString2(AppPreferences.keys.OFFLINE_OPENMAPTILES_VECTOR_STYLE_KEY, "Basic")) {
            "Maptiler-3D" -> "vector/openmaptiles/maptiler-3d/maptiler-3d.json"
            "Klokantech" -> "vector/openmaptiles/klokantech-basic/klokantech-basic.json"
            "Dark" -> "vector/openmaptiles/dark-matter/dark-matter.json"
            "Fiord" -> "vector/openmaptiles/fiord/fiord.json"
            "Toner" -> "vector/openmaptiles/toner/toner.json"
            "Positron" -> "vector/openmaptiles/positron/positron.json"
            "Liberty" -> "vector/openmaptiles/osm-liberty/osm-liberty.json"
            "Bright" -> "vector/openmaptiles/osm-bright/osm-bright.json"
            else -> "vector/openmaptiles/maptiler-basic/maptiler-basic.json"
        }

    fun buildStyleUrl(urlTransformer: UrlTransformInterceptor, mapPreferences: AppPreferences, mapType: MapType?): String {
        var styleUrl = WebServer.baseUrl + "/trans-" + UUID.randomUUID() + "/styles/"
        when (mapType) {
            // Gives, for example, ".../styles/raster.json?type=satellite&source=42" when an
            // imagery source with id 42 is set.
            MapType.IMAGERY -> {
                styleUrl += "raster.json?type=satellite"
                val source = urlTransformer.imagerySource
                if (source != null) {
                    styleUrl += "&source=" + source.id
                }
            }
            MapType.VECTOR -> {
                val source = urlTransformer.vectorSource
                if (source == null) {
                    styleUrl += ordnanceSurveyStyle(mapPreferences)
                } else {
                    if (source.category == SourceCategory.OPENMAPTILES){
                        styleUrl += openMapTilesBasicStyle(mapPreferences)
                        styleUrl += "?source=" + source.id
                    } else if (source.category == SourceCategory.MAPBOX) {
                        styleUrl = defaultMapboxStyleUrl()
                    } else if (source.category == SourceCategory.STYLE_URL) {
                        styleUrl = WebServer.baseUrl + "/transurl-" + source.url
                    }
                }
            }
            MapType.HYBRID -> {
                val vectorSource = urlTransformer.vectorSource
                if (vectorSource == null) {
                    // With no vector source, only the imagery source id, if there is one, is added
                    // below.
                    styleUrl += defaultVectorStyle(mapPreferences) + "?type=satellite"
                } else {
                    // The default Mapbox vector source adds the Mapbox hybrid style; any other vector
                    // source gets the default hybrid style.
                    if (vectorSource.name == DefaultTileSources.seventhSource().name) {
                        styleUrl += "vector/mapbox/bright/bright-hybrid.json?type=satellite"
                        styleUrl += "&source=" + vectorSource.id
                    } else {
                        styleUrl += defaultVectorStyle(mapPreferences) + "?type=satellite"
                        styleUrl += "&source=" + vectorSource.id
                    }
                }
                // The imagery id is appended after the vector one, so a hybrid URL can carry two
                // source parameters, for example
                // "...osm-bright-hybrid.json?type=satellite&source=v&source=i".
                val imageSource = urlTransformer.imagerySource
                if (imageSource != null) {
                    styleUrl += "&source=" + imageSource.id
                }
            }
            else -> {
                // A null mapType also takes this branch and gets the mapping raster style.
                styleUrl += "raster.json?type=mapping"
                val mappingSource = urlTransformer.mappingSource
                if (mappingSource != null) {
                    styleUrl += "&source=" + mappingSource.id
                }
            }
        }
        return styleUrl
    }
}
