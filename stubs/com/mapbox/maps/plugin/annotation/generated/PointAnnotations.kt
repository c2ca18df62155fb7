// Stand-in for the point annotations of com.mapbox.maps.plugin.annotation.generated (Mapbox Maps SDK v11, not on Maven Central): a manager keeps its annotations and click listeners.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextTranslateAnchor
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import java.util.UUID

/**
 * The manager is only registered with the plugin, so it shows in annotationManagers; unlike the
 * SDK, no source or layer is added to the map style for it.
 */
fun AnnotationPlugin.createPointAnnotationManager(annotationConfig: AnnotationConfig? = null) =
    PointAnnotationManager(annotationConfig).also { addAnnotationManager(it) }

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

/** Annotations are matched by id. */
class PointAnnotationManager internal constructor(val annotationConfig: AnnotationConfig?) {
    private val items = LinkedHashMap<String, PointAnnotation>()
    private val listeners = ArrayList<OnPointAnnotationClickListener>()
    var iconRotationAlignment: IconRotationAlignment? = null
    var textTranslateAnchor: TextTranslateAnchor? = null

    val annotations: List<PointAnnotation> get() = items.values.toList()
    val clickListeners: List<OnPointAnnotationClickListener> get() = listeners.toList()

    /**
     * Listeners are only stored; with no map drawn or touched here, none is ever called, whereas
     * the SDK calls them when a tap hits one of the manager's annotations.
     */
    fun addClickListener(listener: OnPointAnnotationClickListener) = listeners.add(listener)

    fun create(option: PointAnnotationOptions): PointAnnotation =
        option.build(UUID.randomUUID().toString(), this).also { items[it.id] = it }

    fun create(options: List<PointAnnotationOptions>): List<PointAnnotation> = options.map { create(it) }

    /** An annotation this manager does not hold is ignored. */
    fun update(annotation: PointAnnotation) {
        if (items.containsKey(annotation.id)) items[annotation.id] = annotation
    }

    fun delete(annotation: PointAnnotation) {
        items.remove(annotation.id)
    }

    fun deleteAll() = items.clear()
}

class PointAnnotation internal constructor(val id: String, var point: Point) {
    var iconImage: String? = null
    var iconImageBitmap: Bitmap? = null
    var iconRotate: Double? = null
    var iconSize: Double? = null
    var iconAnchor: IconAnchor? = null
    var iconOpacity: Double? = null
    var textField: String? = null
    var textColorInt: Int? = null
    var textSize: Double? = null
    var textAnchor: TextAnchor? = null
    var textRadialOffset: Double? = null
    var textOpacity: Double? = null
}

class PointAnnotationOptions {
    private var point: Point? = null
    private var iconImage: String? = null
    private var iconImageBitmap: Bitmap? = null
    private var iconRotate: Double? = null
    private var iconSize: Double? = null
    private var iconAnchor: IconAnchor? = null
    private var iconOpacity: Double? = null
    private var textField: String? = null
    private var textColor: Int? = null
    private var textSize: Double? = null
    private var textAnchor: TextAnchor? = null
    private var textRadialOffset: Double? = null
    private var textOpacity: Double? = null

    fun withPoint(point: Point) = apply { this.point = point }
    fun withGeometry(geometry: Point) = apply { point = geometry }
    fun withIconImage(iconImage: String) = apply { this.iconImage = iconImage }
    fun withIconImage(iconImage: Bitmap) = apply { iconImageBitmap = iconImage }
    fun withIconRotate(iconRotate: Double) = apply { this.iconRotate = iconRotate }
    fun withIconSize(iconSize: Double) = apply { this.iconSize = iconSize }
    fun withIconAnchor(iconAnchor: IconAnchor) = apply { this.iconAnchor = iconAnchor }
    fun withIconOpacity(iconOpacity: Double) = apply { this.iconOpacity = iconOpacity }
    fun withTextField(textField: String) = apply { this.textField = textField }
    fun withTextColor(textColor: Int) = apply { this.textColor = textColor }
    fun withTextSize(textSize: Double) = apply { this.textSize = textSize }
    fun withTextAnchor(textAnchor: TextAnchor) = apply { this.textAnchor = textAnchor }
    fun withTextRadialOffset(textRadialOffset: Double) = apply { this.textRadialOffset = textRadialOffset }
    fun withTextOpacity(textOpacity: Double) = apply { this.textOpacity = textOpacity }

    /** The point is required. */
    fun build(id: String, annotationManager: PointAnnotationManager) =
        PointAnnotation(id, checkNotNull(point) { "PointAnnotationOptions need a point" }).also {
            it.iconImage = iconImage
            it.iconImageBitmap = iconImageBitmap
            it.iconRotate = iconRotate
            it.iconSize = iconSize
            it.iconAnchor = iconAnchor
            it.iconOpacity = iconOpacity
            it.textField = textField
            it.textColorInt = textColor
            it.textSize = textSize
            it.textAnchor = textAnchor
            it.textRadialOffset = textRadialOffset
            it.textOpacity = textOpacity
        }
}
