/*
 * Room entity for the flic_button table, with one row per id string.
 */
package app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "flic_button")
data class FlicButton(
    @PrimaryKey
    val id: String,
    val usage: String
)
