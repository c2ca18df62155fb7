// Stand-in for com.mapbox.common.location.Location (Mapbox common SDK, not on Maven Central): one location fix.
package com.mapbox.common.location

/**
 * Keeps six fields only; the SDK's Location also carries speed, vertical accuracy and other values
 * that this stub drops.
 */
class Location private constructor(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long,
    val altitude: Double?,
    val horizontalAccuracy: Double?,
    val bearing: Double?,
) {
    class Builder {
        private var latitude = 0.0
        private var longitude = 0.0
        private var timestamp = 0L
        private var altitude: Double? = null
        private var horizontalAccuracy: Double? = null
        private var bearing: Double? = null

        fun latitude(latitude: Double) = apply { this.latitude = latitude }
        fun longitude(longitude: Double) = apply { this.longitude = longitude }
        fun timestamp(timestamp: Long) = apply { this.timestamp = timestamp }
        fun altitude(altitude: Double?) = apply { this.altitude = altitude }
        fun horizontalAccuracy(horizontalAccuracy: Double?) = apply { this.horizontalAccuracy = horizontalAccuracy }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun build() = Location(latitude, longitude, timestamp, altitude, horizontalAccuracy, bearing)
    }
}
