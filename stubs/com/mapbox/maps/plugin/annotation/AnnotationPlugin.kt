// Stand-in for the annotation plugin of com.mapbox.maps.plugin.annotation (Mapbox Maps SDK v11, not on Maven Central): keeps the annotation managers of a MapView.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class AnnotationPlugin internal constructor() {
    private val managers = ArrayList<PointAnnotationManager>()

    val annotationManagers: List<PointAnnotationManager> get() = managers.toList()

    internal fun addAnnotationManager(annotationManager: PointAnnotationManager) {
        managers += annotationManager
    }

    fun removeAnnotationManager(annotationManager: PointAnnotationManager) {
        managers -= annotationManager
    }
}

val MapView.annotations: AnnotationPlugin get() = plugin(AnnotationPlugin::class.java) { AnnotationPlugin() }

class AnnotationConfig(val annotationSourceOptions: AnnotationSourceOptions? = null)

class AnnotationSourceOptions(val clusterOptions: ClusterOptions? = null)

/** [colorLevels] pairs a point count with the circle colour used from that count up. */
class ClusterOptions(
    val clusterRadius: Long,
    val circleRadiusExpression: Expression?,
    val textColorExpression: Expression?,
    val textColor: Int,
    val textSize: Double,
    val clusterMaxZoom: Long,
    val colorLevels: List<Pair<Int, Int>>,
)
