// Stand-in for the symbol, sky and fill-extrusion layers and their DSLs in com.mapbox.maps.extension.style.layers.generated (Mapbox Maps SDK v11, not on Maven Central).
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.IconPitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.SkyType
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextPitchAlignment

// Each DSL is its layer's own setters.
typealias SymbolLayerDsl = SymbolLayer
typealias SkyLayerDsl = SkyLayer
typealias FillExtrusionLayerDsl = FillExtrusionLayer

/**
 * These setters only record the value in properties and return Unit, unlike the SDK's layer
 * setters, which return the layer so that calls can be chained.
 */
class SymbolLayer(layerId: String, val sourceId: String) : Layer(layerId) {
    fun iconAllowOverlap(iconAllowOverlap: Expression) = property("icon-allow-overlap", iconAllowOverlap)
    fun iconIgnorePlacement(iconIgnorePlacement: Boolean) = property("icon-ignore-placement", iconIgnorePlacement)
    fun iconImage(iconImage: String) = property("icon-image", iconImage)
    fun iconSize(iconSize: Double) = property("icon-size", iconSize)
    fun iconAnchor(iconAnchor: IconAnchor) = property("icon-anchor", iconAnchor)
    fun iconAnchor(iconAnchor: Expression) = property("icon-anchor", iconAnchor)
    fun iconPitchAlignment(iconPitchAlignment: IconPitchAlignment) = property("icon-pitch-alignment", iconPitchAlignment)
    fun textAllowOverlap(textAllowOverlap: Expression) = property("text-allow-overlap", textAllowOverlap)
    fun textField(textField: String) = property("text-field", textField)
    fun textSize(textSize: Double) = property("text-size", textSize)
    fun textSize(textSize: Expression) = property("text-size", textSize)
    fun textColor(textColor: Expression) = property("text-color", textColor)
    fun textHaloColor(textHaloColor: Expression) = property("text-halo-color", textHaloColor)
    fun textHaloWidth(textHaloWidth: Double) = property("text-halo-width", textHaloWidth)
    fun textPitchAlignment(textPitchAlignment: TextPitchAlignment) = property("text-pitch-alignment", textPitchAlignment)
    fun textAnchor(textAnchor: TextAnchor) = property("text-anchor", textAnchor)
    fun textAnchor(textAnchor: Expression) = property("text-anchor", textAnchor)
    fun textOffset(textOffset: List<Double>) = property("text-offset", textOffset)
    fun textOptional(textOptional: Boolean) = property("text-optional", textOptional)
    fun textRadialOffset(textRadialOffset: Double) = property("text-radial-offset", textRadialOffset)
}

class SkyLayer(layerId: String) : Layer(layerId) {
    fun skyType(skyType: SkyType) = property("sky-type", skyType)
    fun skyAtmosphereSun(skyAtmosphereSun: List<Double>) = property("sky-atmosphere-sun", skyAtmosphereSun)
}

class FillExtrusionLayer(layerId: String, val sourceId: String) : Layer(layerId) {
    fun sourceLayer(sourceLayer: String) = property("source-layer", sourceLayer)
    fun filter(filter: Expression) = property("filter", filter)
    fun fillExtrusionColor(fillExtrusionColor: Expression) = property("fill-extrusion-color", fillExtrusionColor)
    fun fillExtrusionHeight(fillExtrusionHeight: Expression) = property("fill-extrusion-height", fillExtrusionHeight)
    fun fillExtrusionBase(fillExtrusionBase: Expression) = property("fill-extrusion-base", fillExtrusionBase)
    fun fillExtrusionOpacity(fillExtrusionOpacity: Double) = property("fill-extrusion-opacity", fillExtrusionOpacity)
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit) = SymbolLayer(layerId, sourceId).apply(block)

fun skyLayer(layerId: String, block: SkyLayerDsl.() -> Unit) = SkyLayer(layerId).apply(block)

fun fillExtrusionLayer(layerId: String, sourceId: String, block: FillExtrusionLayerDsl.() -> Unit) =
    FillExtrusionLayer(layerId, sourceId).apply(block)
