// Stand-in for com.mapbox.common.TelemetryUtils (Mapbox common SDK, not on Maven Central): keeps the events-collection switch; nothing is sent.
package com.mapbox.common

import com.mapbox.bindgen.Expected

object TelemetryUtils {
    @Volatile private var enabled = true

    @JvmStatic fun getEventsCollectionState(): Boolean = enabled

    @JvmStatic fun setEventsCollectionState(enableCollection: Boolean, callback: ((Expected<String, Unit>) -> Unit)?) {
        enabled = enableCollection
        callback?.invoke(Expected.value(Unit))
    }
}
