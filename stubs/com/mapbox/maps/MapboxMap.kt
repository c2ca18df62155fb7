// Stand-in for com.mapbox.maps.MapboxMap and its camera types (Mapbox Maps SDK v11, not on Maven Central): keeps the style and the camera.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.StyleContract
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

class MapboxMap internal constructor(private val view: View) {
    /** Null until a style has loaded. */
    var style: Style? = null
        private set
    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0, 0.0)
        private set
    private var loading: Style? = null

    /**
     * Loads on the main thread after the call returns, as the SDK does; a later load replaces one
     * still pending, whose callback then never runs.
     */
    fun loadStyle(styleExtension: StyleContract.StyleExtension, onStyleLoaded: ((Style) -> Unit)? = null) {
        val next = Style(styleExtension)
        loading = next
        Handler(Looper.getMainLooper()).post {
            if (loading === next) {
                loading = null
                style = next
                onStyleLoaded?.invoke(next)
            }
        }
    }

    /** Options left null keep the camera's current value. */
    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = CameraState(
            cameraOptions.center ?: cameraState.center,
            cameraOptions.zoom ?: cameraState.zoom,
            cameraOptions.bearing ?: cameraState.bearing,
        )
    }

    /** Web Mercator with 512-pixel tiles, north up, the camera's center in the middle of the view. */
    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val worldSize = 512.0 * 2.0.pow(cameraState.zoom)
        fun x(p: Point) = (p.longitude() + 180) / 360 * worldSize
        fun y(p: Point) = (1 - ln(tan(PI / 4 + Math.toRadians(p.latitude()) / 2)) / PI) / 2 * worldSize
        val center = cameraState.center
        return ScreenCoordinate(view.width / 2.0 + x(coordinate) - x(center), view.height / 2.0 + y(coordinate) - y(center))
    }
}

class CameraState(val center: Point, val zoom: Double, val bearing: Double)

class CameraOptions private constructor(val center: Point?, val zoom: Double?, val bearing: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var bearing: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun build() = CameraOptions(center, zoom, bearing)
    }
}

data class ScreenCoordinate(val x: Double, val y: Double)
