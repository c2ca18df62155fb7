// Stand-in for com.mapbox.maps.plugin.compass (Mapbox Maps SDK v11, not on Maven Central): keeps the compass margins, in pixels.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassPlugin internal constructor() {
    var marginTop = 0f
    var marginRight = 0f
}

object CompassUtils {
    @JvmStatic fun getCompass(mapView: MapView): CompassPlugin = mapView.plugin(CompassPlugin::class.java) { CompassPlugin() }
}
