/*
 * Reads an integer system property under a fixed prefix, returning the default when it is missing,
 * unreadable or not a number.
 */
@file:JvmName("a_2")

package A6

internal fun a(name: String, default: Int): Int {
    val value = try {
        java.lang.System.getProperty("io.ktor.utils.io.$name")
    } catch (cause: SecurityException) {
        null
    }

    return value?.toIntOrNull() ?: default
}
