/*
 * Placeholder entry that matches any item, and whose content equals that of any other placeholder.
 */
package app.chat2

class PlaceholderBubble : ItemMatcher {
    override fun matches(other: Any?): Boolean {
        return true
    }

    override fun accepts(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }
}
