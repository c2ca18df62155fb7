// Stand-in for com.mapbox.maps.MapView (Mapbox Maps SDK v11, not on Maven Central): a FrameLayout that draws no map but holds the map's state and plugins.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mapboxMap = MapboxMap(this)
    private val plugins = HashMap<Class<*>, Any>()

    /** One instance of each plugin per view, made on first use. */
    internal fun <T : Any> plugin(type: Class<T>, create: () -> T): T = type.cast(plugins.getOrPut(type, create))

    // Nothing is rendered, so the lifecycle has nothing to start or free.
    fun onStart() {}
    fun onStop() {}
    fun onLowMemory() {}
    fun onDestroy() {}
}
