/*
 * Runs the Mapbox maps startup component by hand at most once per process, and adds a settings
 * list entry to the map settings screen depending on the telemetry and list states.
 */
package app.map

import android.content.Context
import androidx.startup.AppInitializer
import common.ListItem
import com.mapbox.common.TelemetryUtils
import com.mapbox.maps.loader.MapboxMapsInitializer
import cs.android.imr.ui.fragments.settings.MapSettingsFragment

object MapInitializer {
    /**
     * Guards initMapbox so later calls do nothing.
     */
    private var initialized = false
    fun isTelemetryEnabled(): Boolean = TelemetryUtils.getEventsCollectionState()

    fun initMapbox(context: Context) {
        if (!initialized) {
            // Initialize Mapbox manually
            AppInitializer.getInstance(context)
                .initializeComponent(MapboxMapsInitializer::class.java)
            initialized = true
        }
    }

    /**
     * Setup only runs while events collection is on; attach depends on ListItem's own enabled
     * state, checked separately.
     */
    fun applySettings(fragment: MapSettingsFragment, context: Context) {
        if (isTelemetryEnabled()) {
            ListItem.setup(fragment, context)
        }
        if (ListItem.isEnabled()) {
            ListItem.attach(fragment)
        }
    }
}
