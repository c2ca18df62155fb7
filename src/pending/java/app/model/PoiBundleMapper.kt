package app.model

import app.net.UuidUtils
import android.os.Bundle

object PoiBundleMapper {

    fun toBundle(poi: cs.android.voip.comms.tcp.Control.PointOfInterest): Bundle =
        Bundle().apply {
            putString("uuid", UuidUtils.fromProtoBytes(poi.uuidBytes).toString())
            // Stored coordinates are scaled by 1,000,000, so 48123456 becomes 48.123456.
            putDouble("lat", poi.latitude / 1_000_000.0)
            putDouble("lon", poi.longitude / 1_000_000.0)
            putString("label", poi.label)
            putInt("color", poi.color)
        }
}
