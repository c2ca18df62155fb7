package app.enums

/**
 * Returns a new [EnumEntries] instance backed by the given [entries].
 */
fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
