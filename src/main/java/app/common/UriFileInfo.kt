package app.common

/**
 * Any field may be null; equality and hashing treat two nulls as equal.
 */
class UriFileInfo(
    val name: String?,
    val size: Int?,
    val path: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UriFileInfo) return false
        if (name != other.name) return false
        if (size != other.size) return false
        if (path != other.path) return false
        return true
    }

    /**
     * Null fields hash as 0 and are combined with the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "URIData(name=$name, size=$size, path=$path)"
    }
}
