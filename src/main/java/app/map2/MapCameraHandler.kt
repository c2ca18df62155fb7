/*
 * Moves, animates and saves the Mapbox camera of a MapView through stateless functions that take
 * the map as an argument. saveCameraState writes center longitude, latitude and zoom into the
 * default SharedPreferences under string-resource keys, and restoreCameraState reads the same
 * three keys back and applies them, so both must use identical keys. Instant moves go through
 * setCameraSafely, which logs and swallows exceptions, while flyTo and zoomBy animate directly on
 * the MapboxMap. zoomBy adds zoomStepOffset to the requested step so that zooming lands on whole
 * levels.
 */
package app.map2

import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import app.common.getDouble
import app.common.putDouble
import app.markers.AppState
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.animation.flyTo
import cs.android.imr.R
import kotlin.math.roundToInt

/**
 * Handles all camera operations for the MapView, including
 * state persistence (center + zoom) and user interaction helpers
 */
object MapCameraHandler {

    /** Restore last saved camera position */
    fun restoreCameraState(context: Context, mapView: MapView) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        // Only the longitude key is checked; if it exists, the latitude and zoom reads still fall
        // back to the 0.0 passed as their default when their own keys are missing.
        val hasSavedCamera = prefs.contains(context.getString(R.string.last_map_camera_center_longitude))
        // The flag is true exactly when a saved position is about to be applied, and false on a
        // first run with nothing stored.
        AppState.isMapReady = hasSavedCamera

        if (hasSavedCamera) {
            val longitude = prefs.getDouble(
                context.getString(R.string.last_map_camera_center_longitude),
                0.0
            )

            val latitude = prefs.getDouble(
                context.getString(R.string.last_map_camera_center_latitude),
                0.0
            )

            val zoom = prefs.getDouble(
                context.getString(R.string.last_map_camera_zoom),
                0.0
            )

            // fromLngLat takes longitude first, which is the reverse of the usual lat/lng order.
            val point = Point.fromLngLat(
                longitude,
                latitude
            )

            val camera = CameraOptions.Builder()
                .center(point)
                .zoom(zoom)
                .build()

            setCameraSafely(
                mapboxMap = mapView.mapboxMap,
                camera = camera
            )
        }
    }

    /** Fly smoothly to a given point with zoom */
    fun flyTo(mapView: MapView, point: Point, duration: Long = 3000L, zoom: Double = 16.0) {
        val camera = CameraOptions.Builder()
            .center(point)
            .zoom(zoom)
            .build()

        // This bypasses setCameraSafely, so an exception thrown while starting the animation
        // propagates to the caller.
        mapView.mapboxMap.flyTo(
            cameraOptions = camera,
            animationOptions = MapAnimationOptions
                .Builder()
                .duration(duration)
                .build()
        )
    }

    /**
     * Get the difference between the nearest integer zoom level and the
     * current zoom level.
     */
    private fun zoomStepOffset(mapView: MapView): Double {
        val currentZoom = mapView
            .mapboxMap
            .cameraState
            .zoom

        // The result is positive when zoom is below the nearest integer and negative when above:
        // zoom 14.3 rounds to 14, giving -0.3, and zoom 14.6 rounds to 15, giving 0.4.
        return currentZoom.roundToInt() - currentZoom
    }

    /**
     * Failures are only logged under the "MapCameraHandler" tag, so callers get no signal that the
     * camera did not move.
     */
    private fun setCameraSafely(mapboxMap: MapboxMap, camera: CameraOptions) {
        try {
            mapboxMap.setCamera(camera)
        } catch (e: Exception) {
            Log.e("MapCameraHandler", "Error when setting camera", e)
        }
    }

    /** Save current map camera position */
    fun saveCameraState(context: Context, mapView: MapView) {
        val prefs = PreferenceManager
            .getDefaultSharedPreferences(context)
            ?: return

        val camera = mapView
            .mapboxMap
            .cameraState

        // The inner apply is Kotlin's scope function, which groups the three puts on one editor;
        // the trailing apply() commits them asynchronously.
        prefs
            .edit()
            .apply {
                putDouble(
                    context.getString(R.string.last_map_camera_center_longitude),
                    camera.center.longitude()
                )

                putDouble(
                    context.getString(R.string.last_map_camera_center_latitude),
                    camera.center.latitude()
                )

                putDouble(
                    context.getString(R.string.last_map_camera_zoom),
                    camera.zoom
                )
            }
            .apply()
    }

    /** Set only the bearing (rotation of the map) */
    fun setBearing(mapboxMap: MapboxMap, bearing: Double) {
        // Only bearing is set, so center, zoom and pitch keep their current values.
        val camera = CameraOptions.Builder()
            .bearing(bearing)
            .build()

        setCameraSafely(
            mapboxMap = mapboxMap,
            camera = camera
        )
    }

    /** Move map camera to specific coordinates */
    fun moveCameraToLatLng(mapboxMap: MapboxMap, lat: Double, lng: Double, zoom: Double?) {
        // The arguments are swapped into the longitude-first order that fromLngLat expects.
        val point = Point.fromLngLat(
            /* longitude = */ lng,
            /* latitude = */ lat
        )

        moveCamera(
            mapboxMap = mapboxMap,
            point = point,
            zoom = zoom
        )
    }

    /** Move map camera to specific GeoJSON point */
    fun moveCamera(mapboxMap: MapboxMap, point: Point, zoom: Double? = null) {
        val builder = CameraOptions.Builder()
            .center(point)

        // A null zoom leaves the builder without a zoom, so the current zoom level is kept and
        // only the center changes.
        if (zoom != null) {
            builder.zoom(zoom)
        }

        setCameraSafely(
            mapboxMap = mapboxMap,
            camera = builder.build()
        )
    }

    /** Zoom in or out by a level */
    fun zoomBy(zoomIn: Boolean, step: Int = 1, mapView: MapView) {
        // Adding the offset first snaps the result to the nearest integer level. From 14.3,
        // zooming in gives -0.3 + 1 = 0.7, so the target is 15.0. From 14.6, zooming out gives 0.4
        // - 1 = -0.6, so the target is 14.0.
        val totalStep = zoomStepOffset(
            mapView = mapView
        ) + if (zoomIn) {
            step
        } else {
            -step
        }

        val camera = CameraOptions.Builder()
            .zoom(
                mapView
                    .mapboxMap
                    .cameraState
                    .zoom + totalStep
            )
            .build()

        mapView.mapboxMap.easeTo(camera)
    }
}
