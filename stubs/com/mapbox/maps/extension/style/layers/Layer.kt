// Stand-in for com.mapbox.maps.extension.style.layers.Layer (Mapbox Maps SDK v11, not on Maven Central): a style layer that keeps the properties set on it.
package com.mapbox.maps.extension.style.layers

abstract class Layer(val layerId: String) {
    private val values = LinkedHashMap<String, Any>()

    /** Each property set, under its style-spec name ("icon-size", "minzoom", ...). */
    val properties: Map<String, Any> get() = values

    protected fun property(name: String, value: Any) {
        values[name] = value
    }

    fun minZoom(minZoom: Double) = property("minzoom", minZoom)
}
