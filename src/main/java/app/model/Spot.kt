/*
 * Mutable place record tied to a category, with equality, hashing and text over all seven
 * properties; a new spot gets a random UUID string as id and defaults to 0.0, 0.0.
 */
package app.model

import java.util.UUID

class Spot(
    var id: String = UUID.randomUUID().toString(),
    var label: String? = null,
    val categoryId: String,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var notes: String? = null,
    val userData: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Spot) return false
        // Coordinates go through compareTo, so NaN equals NaN and 0.0 differs from -0.0,
        // consistent with hashCode.
        return id == other.id &&
            label == other.label &&
            categoryId == other.categoryId &&
            latitude.compareTo(other.latitude) == 0 &&
            longitude.compareTo(other.longitude) == 0 &&
            notes == other.notes &&
            userData == other.userData
    }

    /**
     * Mutable properties feed the hash, so changing one while the spot is a HashSet element or
     * HashMap key leaves it under its old hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (userData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Spot(id=$id, label=$label, categoryId=$categoryId, latitude=$latitude, longitude=$longitude, notes=$notes, userData=$userData)"
}
