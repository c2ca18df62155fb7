/*
 * Immutable point with a UUID, coordinates, optional label and colour, whose equality and hash
 * cover every field.
 */
package app.model

import java.util.UUID

class PointOfInterest(
    val uuid: UUID,
    val longitude: Double,
    val latitude: Double,
    val label: String?,
    val color: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointOfInterest) return false
        if (uuid != other.uuid) return false
        // compareTo rather than == makes NaN equal itself and 0.0 differ from -0.0, which matches
        // Double.hashCode below.
        if (longitude.compareTo(other.longitude) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (label != other.label) return false
        if (color != other.color) return false
        return true
    }
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        // A null label hashes as 0.
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String {
        return "Poi(uuid=$uuid, longitude=$longitude, latitude=$latitude, label=$label, color=$color)"
    }

}
