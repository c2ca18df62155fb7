// Stand-in for com.mapbox.maps.plugin.logo (Mapbox Maps SDK v11, not on Maven Central): keeps whether the logo would show.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView

class LogoPlugin internal constructor() {
    var enabled = true
}

val MapView.logo: LogoPlugin get() = plugin(LogoPlugin::class.java) { LogoPlugin() }
