package app.di

import android.location.Location

/**
 * Mapper from Android Location to a (latitude, longitude, bearing) triple.
 */
object LocationMapper {
    /**
     * Convert Android Location to a (latitude, longitude, bearing) triple.
     */
    fun toGeoPoint(location: Location): Triple<Double, Double, Float> {
        // Bearing is 0 when the Location carries none, so it reads the same as due north.
        return Triple(
            location.latitude,
            location.longitude,
            location.bearing
        )
    }
}
