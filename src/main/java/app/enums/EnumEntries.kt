/*
 * A read-only list of an enum's constants; the sealed modifier keeps implementations in this
 * package.
 */
package app.enums

sealed interface EnumEntries<E : Enum<E>> : List<E>
