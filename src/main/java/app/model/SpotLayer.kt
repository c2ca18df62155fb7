/*
 * Holds a named layer that is visible by default with a random UUID id; toString cuts names of 20
 * or more characters to 20 plus "...".
 */
package app.model

import java.util.UUID

/**
 * Represents a layer of spots.
 */
class SpotLayer(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val visible: Boolean = true
) {

    override fun toString(): String {
        val legnthLimit = 20
        if (name.length < legnthLimit) {
            return name
        }
        val start: String = name.substring(0, legnthLimit)
        return "$start..."
    }
}
