/*
 * Holds the name, size and path of the file behind a Uri, with equality, hashing and destructuring
 * written by hand. The queryFileInfo extension fills it from the File itself for file uris, or
 * from the first row of a content resolver query. Any value that cannot be obtained stays null.
 */
package app.common

import android.content.ContentResolver
import android.net.Uri
import java.io.File

class UriFileInfo(
    val name: String?,
    val size: Int?,
    val path: String?
) {
    /**
     * Equality compares all three fields, and hashCode combines the same fields, so equal objects
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UriFileInfo) return false
        if (name != other.name) return false
        if (size != other.size) return false
        if (path != other.path) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "URIData(name=$name, size=$size, path=$path)"
    }

    operator fun component1() = name
    operator fun component2() = size
    operator fun component3() = path
}

/** Name, size and file path of the file behind this uri; what the provider doesn't give stays null. */
fun Uri.queryFileInfo(resolver: ContentResolver): UriFileInfo {
    // File uris skip the resolver. Length is converted from Long to Int, and a missing file gives
    // a length of 0.
    if (scheme == ContentResolver.SCHEME_FILE) return File(path!!).let { UriFileInfo(it.name, it.length().toInt(), it.path) }
    resolver.query(this, null, null, null, null)?.use { c ->
        if (c.moveToFirst()) {
            // Yields the column index only when the column exists and holds a value, so absent or
            // null columns become null fields instead of failing.
            fun col(name: String) = c.getColumnIndex(name).takeIf { it >= 0 && !c.isNull(it) }
            return UriFileInfo(col("_display_name")?.let(c::getString), col("_size")?.let(c::getInt), col("_data")?.let(c::getString))
        }
    }
    // A null cursor or a cursor with no rows gives an object with all fields null.
    return UriFileInfo(null, null, null)
}
