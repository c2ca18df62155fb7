/*
 * Holds one message string as an immutable value compared by content.
 */
package app.values

data class Message(
    val message: String
)
