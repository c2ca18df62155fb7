// Stand-in for com.mapbox.maps.loader.MapboxMapsInitializer (Mapbox Maps SDK v11, not on Maven Central): an androidx.startup Initializer with nothing to load.
package com.mapbox.maps.loader

import android.content.Context
import androidx.startup.Initializer

class MapboxMapsInitializer : Initializer<Unit> {
    override fun create(context: Context) {}

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
