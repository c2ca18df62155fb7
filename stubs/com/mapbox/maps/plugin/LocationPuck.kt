// Stand-in for com.mapbox.maps.plugin.LocationPuck2D and PuckBearing (Mapbox Maps SDK v11, not on Maven Central): how the location puck would be drawn.
package com.mapbox.maps.plugin

import com.mapbox.maps.ImageHolder

sealed class LocationPuck

data class LocationPuck2D(
    val topImage: ImageHolder? = null,
    val bearingImage: ImageHolder? = null,
    val shadowImage: ImageHolder? = null,
) : LocationPuck()

enum class PuckBearing { HEADING }
