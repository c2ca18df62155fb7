/*
 * Converts a protobuf Location into a local record with decimal-degree coordinates. The timestamp
 * is the time of conversion, not a value taken from the message.
 */
package app.channel2

import app.tcp.packet.ProtoUtils
import cs.android.voip.comms.tcp.Control.Location
import java.util.Date
import java.util.UUID

data class LocalLocation(
    val uuid: UUID,
    val latitude: Double,
    val longitude: Double,
    val bearing: Float,
    val speed: Float,
    val date: Date = Date(),
) {
    companion object {
        /**
         * Coordinates arrive as integer millionths of a degree, so 51507400 becomes 51.5074.
         */
        fun fromLocation(location: Location): LocalLocation {
            return LocalLocation(
                uuid = ProtoUtils.locationUuid(location),
                latitude = location.latitude.toDouble() / 1_000_000,
                longitude = location.longitude.toDouble() / 1_000_000,
                bearing = location.bearing,
                speed = location.speed,
            )
        }
    }
}
