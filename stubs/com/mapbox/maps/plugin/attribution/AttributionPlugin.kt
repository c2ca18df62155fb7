// Stand-in for com.mapbox.maps.plugin.attribution (Mapbox Maps SDK v11, not on Maven Central): keeps whether the attribution would show.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView

class AttributionPlugin internal constructor() {
    var enabled = true
}

val MapView.attribution: AttributionPlugin get() = plugin(AttributionPlugin::class.java) { AttributionPlugin() }
