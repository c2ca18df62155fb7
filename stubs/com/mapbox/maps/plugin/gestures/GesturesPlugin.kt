// Stand-in for com.mapbox.maps.plugin.gestures (Mapbox Maps SDK v11, not on Maven Central): keeps the focal point and the gesture listeners; the view reads no gesture.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate

/**
 * Listeners are only stored; nothing calls them, whereas the Mapbox plugin calls them as the user
 * pans or long-presses the map.
 */
interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

class GesturesPlugin internal constructor() {
    var focalPoint: ScreenCoordinate? = null
    private val move = ArrayList<OnMoveListener>()
    private val longClick = ArrayList<OnMapLongClickListener>()

    val moveListeners: List<OnMoveListener> get() = move.toList()
    val mapLongClickListeners: List<OnMapLongClickListener> get() = longClick.toList()

    fun addOnMoveListener(listener: OnMoveListener) {
        move += listener
    }

    fun removeOnMoveListener(listener: OnMoveListener) {
        move -= listener
    }

    fun addOnMapLongClickListener(listener: OnMapLongClickListener) {
        longClick += listener
    }

    fun removeOnMapLongClickListener(listener: OnMapLongClickListener) {
        longClick -= listener
    }
}

val MapView.gestures: GesturesPlugin get() = plugin(GesturesPlugin::class.java) { GesturesPlugin() }
