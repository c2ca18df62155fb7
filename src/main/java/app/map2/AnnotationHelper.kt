/*
 * Supplies the Mapbox annotation settings for peer markers. createAnnotationSourceOptions turns on
 * clustering for the annotation source. createPointAnnotationOptions describes one marker, rotated
 * by its bearing, with its label under it and the label colour taken from AppPreferences.
 */
package app.map2

import android.content.Context
import android.graphics.Color
import cs.android.imr.AppPreferences
import cs.android.imr.R
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.expressions.dsl.generated.color
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.ClusterOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

/** Builds the peer markers: clustered source and one marker per peer location. */
object AnnotationHelper {
    /**
     * Points within 100 px of each other cluster until zoom 12. Clusters are drawn as 18 px
     * circles in cluster_annotation_color with white 16 px count text, and the single colour
     * level, starting at 0, applies to every cluster size.
     */
    fun createAnnotationSourceOptions(context: Context) = AnnotationSourceOptions(
        clusterOptions = ClusterOptions(
            clusterRadius = 100L,
            circleRadiusExpression = literal(18.0),
            textColorExpression = color(Color.WHITE),
            textColor = Color.WHITE,
            textSize = 16.0,
            clusterMaxZoom = 12L,
            colorLevels = listOf(0 to context.getColor(R.color.cluster_annotation_color))
        )
    )

    /** Fixed locations are drawn at 35% opacity, peers fully opaque. */
    fun createPointAnnotationOptions(point: Point, bearing: Float, iconName: String, label: String, isFixed: Boolean): PointAnnotationOptions {
        // For example, isFixed = true gives 0.35 for both the icon and the label.
        val opacity = if (isFixed) 0.35 else 1.0
        // The icon is centred on the point and the text is anchored at its top with a radial
        // offset of 1 em, so the label sits just below the icon.
        return PointAnnotationOptions()
            .withPoint(point)
            .withIconImage(iconName)
            .withIconRotate(bearing.toDouble())
            .withIconAnchor(IconAnchor.CENTER)
            .withTextField(label)
            .withTextAnchor(TextAnchor.TOP)
            .withTextRadialOffset(1.0)
            .withTextColor(AppPreferences.getInstance().getPeerAnnotationTextColor())
            .withIconOpacity(opacity)
            .withTextOpacity(opacity)
    }
}
