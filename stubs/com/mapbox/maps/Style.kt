// Stand-in for com.mapbox.maps.Style, ImageHolder and MapsResourceOptions (Mapbox Maps SDK v11, not on Maven Central): a style keeps its sources, layers, images, terrain and projection.
package com.mapbox.maps

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.mapbox.bindgen.Expected
import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.projection.generated.Projection
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.terrain.generated.Terrain

/** Adding a source, layer or image under an id already there replaces it. */
class Style internal constructor(extension: StyleContract.StyleExtension) {
    val styleURI: String = extension.style
    val terrain: Terrain? = extension.terrain
    val projection: Projection? = extension.projection
    private val sources = LinkedHashMap<String, Source>()
    private val layers = LinkedHashMap<String, Layer>()
    private val images = HashMap<String, Bitmap>()

    init {
        extension.sources.forEach { addSource(it) }
        extension.layers.forEach { layers[it.layerId] = it }
    }

    val styleSources: List<Source> get() = sources.values.toList()
    val styleLayers: List<Layer> get() = layers.values.toList()

    fun getSource(sourceId: String): Source? = sources[sourceId]
    fun getLayer(layerId: String): Layer? = layers[layerId]

    fun hasStyleImage(imageId: String) = images.containsKey(imageId)
    fun getStyleImage(imageId: String): Bitmap? = images[imageId]
    fun addImage(imageId: String, bitmap: Bitmap) {
        images[imageId] = bitmap
    }

    internal fun addSource(source: Source) {
        sources[source.sourceId] = source
    }
}

class ImageHolder private constructor(val drawableId: Int) {
    companion object {
        @JvmStatic fun from(drawableId: Int) = ImageHolder(drawableId)
    }
}

object MapsResourceOptions {
    /** Nothing is cached, so nothing is cleared; the callback still comes later on the main thread, as in the SDK. */
    @JvmStatic fun clearData(callback: (Expected<String, Unit>) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(Expected.value(Unit)) }
    }
}
