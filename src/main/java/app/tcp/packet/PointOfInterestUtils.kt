/*
 * Converts a PointOfInterest's sender bytes to a UUID, both as an extension and through an
 * object-style helper.
 */
package app.tcp.packet

import app.net.UuidUtils
import cs.android.voip.comms.tcp.Control.PointOfInterest
import java.util.UUID

fun PointOfInterest.senderUuidOf(): UUID {
    return UuidUtils.fromProtoBytes(this.senderUuidBytes)
}

object PointOfInterestUtils {
    fun senderUuidOf(poi: PointOfInterest) = poi.senderUuidOf()
}
