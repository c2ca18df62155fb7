// Stand-in for the style DSL root of com.mapbox.maps.extension.style (Mapbox Maps SDK v11, not on Maven Central): a style URI with the sources, layers, terrain and projection to add.
package com.mapbox.maps.extension.style

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.projection.generated.Projection
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.terrain.generated.Terrain

/**
 * Carries only the style URI, sources, layers, terrain and projection; the SDK's StyleExtension
 * also holds images and atmosphere, and pairs each layer with its position.
 */
interface StyleContract {
    interface StyleExtension {
        val style: String
        val sources: List<Source>
        val layers: List<Layer>
        val terrain: Terrain?
        val projection: Projection?
    }
}

class StyleExtensionImpl private constructor(
    override val style: String,
    override val sources: List<Source>,
    override val layers: List<Layer>,
    override val terrain: Terrain?,
    override val projection: Projection?,
) : StyleContract.StyleExtension {
    class Builder(private val style: String) {
        private val sources = ArrayList<Source>()
        private val layers = ArrayList<Layer>()
        private var terrainValue: Terrain? = null
        private var projectionValue: Projection? = null

        fun addLayer(layer: Layer) {
            layers += layer
        }

        fun addSource(source: Source) {
            sources += source
        }

        fun setTerrain(terrain: Terrain) {
            terrainValue = terrain
        }

        fun setProjection(projection: Projection) {
            projectionValue = projection
        }

        fun build(): StyleExtensionImpl = StyleExtensionImpl(style, sources.toList(), layers.toList(), terrainValue, projectionValue)
    }
}

fun style(styleUri: String, block: StyleExtensionImpl.Builder.() -> Unit): StyleContract.StyleExtension =
    StyleExtensionImpl.Builder(styleUri).apply(block).build()
