/*
 * Draws points of interest as clustered, labelled, tinted markers on a Mapbox map, and opens a
 * caller-supplied sheet when a marker is tapped. initialize must run first, because it creates the
 * PointAnnotationManager that every other call reaches through a null-safe call; before that,
 * addPoi and removePoi do nothing. A tap does not carry the POI itself: the handler looks it up
 * again from the marker's latitude and longitude and passes it, with the annotation id, to the
 * callback. removePoi needs only that id.
 */
package app.map2

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import app.markers.MapUiHelper
import app.model.PointOfInterest
import cs.android.imr.AppPreferences
import cs.android.imr.R
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.expressions.dsl.generated.color
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.ClusterOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PoiMapLayer {

    companion object {
        /**
         * The companion holds selectedColor, so it is a single value shared by every PoiMapLayer
         * instance.
         */
        val DEFAULT_COLOR =
            Color.parseColor("#C62828")

        //Selected color of the map points
        var selectedColor = DEFAULT_COLOR
    }


    /**
     * Click handling launches here, but each launch switches to Dispatchers.Main so the callback
     * runs on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Null until initialize runs.
     */
    private var annotationManager: PointAnnotationManager? = null


    /**
     * Returning true tells Mapbox the click was consumed. The POI is found by exact coordinates,
     * so two POIs stored at the same spot resolve to whichever getPoiAt returns.
     */
    private fun onPoiClicked(
        showPoiBottomSheet: (PointOfInterest, String) -> Unit,
        pointAnnotation: PointAnnotation
    ): Boolean {

        scope.launch(Dispatchers.Main) {
            val poiAtLocation = AppPreferences.keys.getInstance().getPoiAt(
                pointAnnotation.point.latitude(),
                pointAnnotation.point.longitude()
            )

            // The !! requires a POI stored at exactly this marker's coordinates, otherwise the
            // coroutine throws.
            showPoiBottomSheet.invoke(poiAtLocation!!, pointAnnotation.id)
        }
        return true
    }

    /**
     * The settings below gather markers within 100 of each other into one white-numbered circle.
     * Clustering stops above zoom 12, where every marker is shown on its own.
     */
    private fun createSourceOptions(context: Context): AnnotationSourceOptions {
        // Create expressions for cluster text color and circle radius
        val textColor = color(Color.WHITE)
        // Every cluster circle has the same radius of 18, whatever its count.
        val circleRadius = literal(18.0)

        // Single color level for cluster circles
        val circleColorsRange = listOf(
            0 to context.getColor(R.color.cluster_annotation_color),
        )

        // Create cluster options
        val clusterOptions = ClusterOptions(
            clusterRadius = 100L,
            circleRadiusExpression = circleRadius,
            textColorExpression = textColor,
            textColor = Color.WHITE,
            textSize = 16.0,
            clusterMaxZoom = 12L,
            colorLevels = circleColorsRange
        )

        // Create annotation source options
        val annotationSourceOptions = AnnotationSourceOptions(
            clusterOptions = clusterOptions
        )
        return annotationSourceOptions
    }

    fun addPoi(
        context: Context,
        mapPos: Point,
        poiLabelText: String?,
        @ColorInt selectedMarkerTint: Int,
        showPoiBottomSheet: (PointOfInterest, String) -> Unit,
    ): Boolean {

        annotationManager?.addClickListener(OnPointAnnotationClickListener { annotation ->
            onPoiClicked(showPoiBottomSheet, annotation)
        })
        val ico = R.drawable.ic_mark_label
        // With the icon anchored at its bottom and the text at its top, the pin sits above the
        // point and the label hangs below it, pushed 0.3 further out. A null label becomes an
        // empty one.
        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
            .withPoint(mapPos)
            .withTextField(poiLabelText ?: "")
            .withTextAnchor(TextAnchor.TOP)
            .withTextColor(AppPreferences.keys.getInstance().getPeerAnnotationTextColor())
            .withIconAnchor(IconAnchor.BOTTOM)
            .withTextRadialOffset(0.3)
            .withIconImage(MapUiHelper.getTintedIcon(context, selectedMarkerTint, ico))
        var newAnnotation = annotationManager?.create(pointAnnotationOptions)
        return true
    }

    fun initialize(context: Context, mapView: MapView) {
        annotationManager = mapView.annotations.createPointAnnotationManager(
            AnnotationConfig(annotationSourceOptions = createSourceOptions(context)),
        )
    }

    /**
     * With no manager yet, nothing happens.
     */
    fun removePoi(pointAnnotationId: String) {
        annotationManager?.let { manager ->
            val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                .withPoint(Point.fromLngLat(0.0, 0.0))
            // A throwaway annotation is built with the given id; delete matches on that id, so the
            // (0,0) point only serves to satisfy build.
            val pointAnnotation1 = pointAnnotationOptions.build(pointAnnotationId, manager)
            // Use the generated PointAnnotation to delete it from the manager
            manager.delete(pointAnnotation1)
        }
    }

}
