// Stand-in for GeoJsonSource and RasterDemSource in com.mapbox.maps.extension.style.sources.generated (Mapbox Maps SDK v11, not on Maven Central).
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

/**
 * Keeps only a feature collection, or a URL and tile size; the SDK's source builders take many
 * more options.
 */
class GeoJsonSource private constructor(sourceId: String, val featureCollection: FeatureCollection?) : Source(sourceId) {
    class Builder(private val sourceId: String) {
        private var featureCollection: FeatureCollection? = null

        fun featureCollection(value: FeatureCollection) = apply { featureCollection = value }
        fun build() = GeoJsonSource(sourceId, featureCollection)
    }
}

class RasterDemSource private constructor(sourceId: String, val url: String?, val tileSize: Long?) : Source(sourceId) {
    class Builder(private val sourceId: String) {
        private var url: String? = null
        private var tileSize: Long? = null

        fun url(value: String) = apply { url = value }
        fun tileSize(value: Long) = apply { tileSize = value }
        fun build() = RasterDemSource(sourceId, url, tileSize)
    }
}

fun rasterDemSource(id: String, block: RasterDemSource.Builder.() -> Unit) = RasterDemSource.Builder(id).apply(block).build()
