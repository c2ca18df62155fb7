/*
 * Presents an enum constant array as a read-only list and answers lookups by ordinal instead of
 * scanning.
 */
package app.enums

import java.io.Serializable

internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {

    override val size: Int
        get() = entries.size

    /**
     * Holds only if the slot at the element's ordinal is that same instance; an ordinal of 5 in a
     * 3-entry array gives null, so false.
     */
    override fun contains(element: E): Boolean =
        entries.getOrNull(element.ordinal) === element

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }
    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) !== element) -1 else ordinal
    }

    /**
     * Constants appear at most once, so the last index equals the first.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
