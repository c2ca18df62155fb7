/*
 * Holds one tag string as an immutable value compared by content.
 */
package app.values

data class Tag(
    val tag: String
)
