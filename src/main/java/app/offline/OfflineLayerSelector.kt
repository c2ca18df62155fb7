package app.offline

import app.map3.MapType
import app.map3.UrlTransformInterceptor
import app.model.TileSource
import cs.android.imr.AppPreferences

object OfflineLayerSelector {
    // An id of -1 selects no layer
    private fun List<TileSource>.findLayerById(id: Int): TileSource? =
        if (id == -1) {
            null
        } else {
            firstOrNull { it.id == id }
        }

    /**
     * Here the name is the wanted layer, with "Offline" meaning none, and layer is the one the
     * transformer holds. Layers are matched by name only.
     */
    private fun shouldApplyLayer(currentLayerName: String, layer: TileSource?): Boolean =
        when {
            layer == null && currentLayerName != "Offline" -> true
            currentLayerName == "Offline" && layer != null -> true
            layer != null && currentLayerName != layer.name -> true
            else -> false
        }

    /**
     * Applies the currently configured mapping, imagery, and vector layers to the given transformer.
     *
     * @return true if the map source in use changed.
     */
    fun applyLayers(urlTransformer: UrlTransformInterceptor): Boolean {
        val preferences = AppPreferences.getInstance()
        val imageryLayers = preferences.getSpots()
        val offlineToggle = preferences.isMapToggleOffline()
        var mapSourceChanged = false

        // While offline is toggled, every source is cleared whatever id is stored.
        val mappingLayer = if (offlineToggle) null else imageryLayers.findLayerById(preferences.getMappingSourceId())
        val mappingName = mappingLayer?.name ?: "Offline"
        if (shouldApplyLayer(mappingName, urlTransformer.mappingSource)) {
            urlTransformer.mappingSource = mappingLayer
            // A mapping change counts only when the online map type is MAPPING. Each later applied
            // layer combines with this flag rather than overwriting it.
            mapSourceChanged = preferences.getOnlineMapType() == MapType.MAPPING
        }

        val imageryLayer = if (offlineToggle) null else imageryLayers.findLayerById(preferences.getImagerySourceId())
        val imageryName = imageryLayer?.name ?: "Offline"
        if (shouldApplyLayer(imageryName, urlTransformer.imagerySource)) {
            urlTransformer.imagerySource = imageryLayer
            mapSourceChanged = mapSourceChanged || preferences.getOnlineMapType() == MapType.IMAGERY
        }

        val vectorLayer = if (offlineToggle) null else imageryLayers.findLayerById(preferences.getVectorSourceId())
        val vectorName = vectorLayer?.name ?: "Offline"
        if (shouldApplyLayer(vectorName, urlTransformer.vectorSource)) {
            urlTransformer.vectorSource = vectorLayer
            // A vector change reports a change whatever the online map type.
            mapSourceChanged = true
        }

        return mapSourceChanged
    }
}
