// Stand-in for com.mapbox.maps.plugin.locationcomponent (Mapbox Maps SDK v11, not on Maven Central): keeps the puck settings and hands each fix from the provider to the indicator listeners.
package com.mapbox.maps.plugin.locationcomponent

import android.animation.ValueAnimator
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearing

interface LocationConsumer {
    fun onLocationUpdated(vararg location: Point, options: (ValueAnimator.() -> Unit)? = null)
    fun onBearingUpdated(vararg bearing: Double, options: (ValueAnimator.() -> Unit)? = null)
}

interface LocationProvider {
    fun registerLocationConsumer(locationConsumer: LocationConsumer)
    fun unRegisterLocationConsumer(locationConsumer: LocationConsumer)
}

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

fun interface OnIndicatorBearingChangedListener {
    fun onIndicatorBearingChanged(bearing: Double)
}

class LocationComponentSettings {
    var enabled = false
    var pulsingEnabled = false
    var showAccuracyRing = false
    var puckBearingEnabled = false
    var puckBearing = PuckBearing.HEADING
    var locationPuck: LocationPuck = LocationPuck2D()
}

class LocationComponentPlugin internal constructor() {
    val settings = LocationComponentSettings()
    private var provider: LocationProvider? = null
    private val positionListeners = ArrayList<OnIndicatorPositionChangedListener>()
    private val bearingListeners = ArrayList<OnIndicatorBearingChangedListener>()

    val indicatorPositionChangedListeners: List<OnIndicatorPositionChangedListener> get() = positionListeners.toList()
    val indicatorBearingChangedListeners: List<OnIndicatorBearingChangedListener> get() = bearingListeners.toList()

    /** No puck is drawn: while the component is enabled, the last value of each update goes to the listeners at once. */
    private val consumer = object : LocationConsumer {
        // The options block is never run here, while Mapbox applies it to the animator that moves
        // the puck.
        override fun onLocationUpdated(vararg location: Point, options: (ValueAnimator.() -> Unit)?) {
            val point = location.lastOrNull() ?: return
            if (settings.enabled) positionListeners.toList().forEach { it.onIndicatorPositionChanged(point) }
        }

        override fun onBearingUpdated(vararg bearing: Double, options: (ValueAnimator.() -> Unit)?) {
            val value = bearing.lastOrNull() ?: return
            if (settings.enabled) bearingListeners.toList().forEach { it.onIndicatorBearingChanged(value) }
        }
    }

    /**
     * Only the fields change: nothing is redrawn, and switching enabled on or off does no more
     * than gate the listener calls in the consumer above.
     */
    fun updateSettings(block: LocationComponentSettings.() -> Unit) = settings.block()

    fun getLocationProvider(): LocationProvider? = provider

    fun setLocationProvider(locationProvider: LocationProvider) {
        provider?.unRegisterLocationConsumer(consumer)
        provider = locationProvider
        locationProvider.registerLocationConsumer(consumer)
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners += listener
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners -= listener
    }

    fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners += listener
    }

    fun removeOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners -= listener
    }
}

val MapView.location: LocationComponentPlugin get() = plugin(LocationComponentPlugin::class.java) { LocationComponentPlugin() }
