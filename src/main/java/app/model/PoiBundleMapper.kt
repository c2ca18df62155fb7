/*
 * Converts between a network point of interest and an Android Bundle under fixed keys, and back
 * into the app's PointOfInterest; both directions must use the same key names.
 */
package app.model

import app.net.UuidUtils
import android.os.Bundle
import java.util.UUID

object PoiBundleMapper {

    fun toBundle(poi: cs.android.voip.comms.tcp.Control.PointOfInterest): Bundle =
        Bundle().apply {
            putString("uuid", UuidUtils.fromProtoBytes(poi.uuidBytes).toString())
            // Integer coordinates are divided by a million, so 52500000 is stored as 52.5.
            putDouble("lat", poi.latitude / 1_000_000.0)
            putDouble("lon", poi.longitude / 1_000_000.0)
            putString("label", poi.label)
            putInt("color", poi.color)
        }

    /**
     * The inverse of toBundle: reads the POI back from a bundle it wrote.
     */
    fun fromBundle(bundle: Bundle): PointOfInterest = PointOfInterest(
        UUID.fromString(bundle.getString("uuid")),
        bundle.getDouble("lon"),
        bundle.getDouble("lat"),
        bundle.getString("label"),
        bundle.getInt("color")
    )
}
