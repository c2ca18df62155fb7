/*
 * Describes one map tile source and turns tiles into URLs: the URL format picks a builder once at
 * construction, and each tileUrl call fills a randomly chosen subdomain into the template before
 * passing it to that builder. The companion parses a source from one CSV line, and toCsv writes
 * the same column layout back. id is never written, and parsing always sets it to 0. One
 * SecureRandom in the companion is shared by every instance.
 */
package app.model

import tileurl.QuadUrlBuilder
import tileurl.TileUrlBuilder
import tileurl.WmsUrlBuilder
import tileurl.XyUrlBuilder
import app.map3.MapType
import app.map3.UrlFormat
import app.tiles.MapTile
import java.security.SecureRandom

class TileSource(
        val id: Int = 0,
        val name: String,
        val sourceType: MapType = MapType.MAPPING,
        val category: app.map3.TileSource? = null,
        val url: String,
        val subdomains: Array<String>? = null,
        val format: UrlFormat = UrlFormat.XY,
        val minZoom: Int = 0,
        val maxZoom: Int = 26,
        val attribution: String? = null) {

    /**
     * The when has no else, so every UrlFormat constant must have a builder here.
     */
    private val tileUrlBuilder: TileUrlBuilder =
        when (format) {
            UrlFormat.Quad -> QuadUrlBuilder()
            UrlFormat.WMS  -> WmsUrlBuilder()
            UrlFormat.XY   -> XyUrlBuilder()
        }

    companion object DataSourceParser {
        fun parseCsv(line: String): TileSource? {
            // Splits only on commas followed by an even number of double quotes up to the line
            // end, that is, commas outside quoted fields. Kotlin's split keeps trailing empty
            // strings, and dropLastWhile removes them, so "a,M,,u,,XY,," yields six columns and
            // the method returns null.
            val columns = line.split(Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*\$)")).dropLastWhile { it.isEmpty() }.toTypedArray()
            // The columns are name, type letter, category, url, subdomains, format, minZoom and
            // maxZoom, plus an optional attribution; with fewer than eight the result is null
            // rather than an exception.
            if (columns.size >= 8) {
                try {
                    val name = columns[0].replace("\"", "")
                    // An unrecognised letter, including the "?" that toCsv can write, falls back
                    // to MAPPING.
                    val type = when (columns[1]) {
                        "M" -> MapType.MAPPING
                        "I" -> MapType.IMAGERY
                        "V" -> MapType.VECTOR
                        else -> MapType.MAPPING
                    }
                    // valueOf throws on an unknown name; like a bad format or zoom number, this
                    // surfaces as the IllegalArgumentException thrown below.
                    val category = if (columns[2].isNotEmpty()) app.map3.TileSource.valueOf(columns[2]) else null
                    val url = columns[3].replace("\"", "")
                    var subdomains: Array<String>? = null
                    if (columns[4].isNotEmpty()) {
                        val subdomainList = columns[4].replace("\"", "")
                        // Semicolon-separated, so "a;b;c" gives three subdomains.
                        subdomains = subdomainList.split(Regex(";")).toTypedArray()
                    }
                    val format = UrlFormat.valueOf(columns[5])
                    val minZoom = if (columns[6].isNotEmpty()) columns[6].toInt() else 0
                    // An empty maxZoom becomes 24 here, unlike the constructor default of 26.
                    val maxZoom = if (columns[7].isNotEmpty()) columns[7].toInt() else 24
                    var attribution: String? = null
                    if (columns.size >= 9) {
                        // Turns the two-character escape backslash-n back into a newline, undoing
                        // the escaping in toCsv.
                        attribution = columns[8].replace("\"", "").replace("\\n", "\n")
                    }
                    return TileSource(0, name, type, category, url, subdomains, format, minZoom, maxZoom, attribution)
                } catch (e: Exception) {
                    // Any parsing failure is rethrown with its message and the original cause.
                    throw IllegalArgumentException("Failed to create data source from CSV: ${e.message}", e)
                }
            }
            return null
        }

        /**
         * Created on first use and then shared; Kotlin's default lazy is synchronized, so
         * concurrent first calls get the same instance.
         */
        private val secureRandomLazy: Lazy<SecureRandom> = lazy { SecureRandom() }

        fun secureRandom(): SecureRandom = secureRandomLazy.value
    }

    fun tileUrl(mapTile: MapTile): String {
        return tileUrlBuilder.buildUrl(pickUrl(), mapTile)
    }

    // Replaces "{var}" in the URL with a randomly chosen subdomain.
    private fun pickUrl(): String {
        var pickedUrl = this.url
        subdomains?.let {
            // Null subdomains leave the URL unchanged; an empty array makes nextInt(0) throw
            // IllegalArgumentException.
            pickedUrl = pickedUrl.replace("{var}", it[DataSourceParser.secureRandom().nextInt(it.size)])
        }
        return pickedUrl
    }

    /**
     * Writes columns in the order parseCsv reads them, quoting name, url and subdomains so
     * embedded commas do not split them; the attribution column is added only when present.
     */
    fun toCsv(leadingNewline: Boolean = false): String {
        val sb = StringBuilder()
        if (leadingNewline) {
            sb.append("\n")
        }
        sb.append("\"")
         .append(name)
         .append("\"")
         .append(",")

        when (sourceType) {
            MapType.MAPPING -> sb.append("M")
            MapType.IMAGERY -> sb.append("I")
            MapType.VECTOR -> sb.append("V")
            else -> sb.append("?")
        }
        sb.append(",")
        category?.let {
            sb.append(it.name) }
        sb.append(",")
           .append("\"").append(url).append("\"")
           .append(",")
        subdomains?.let {
            val sb2 = StringBuilder()
            for (subdomain in it) {
                if (sb2.isNotEmpty()) {
                    sb2.append(";")
                }
                sb2.append(subdomain)
            }
            sb.append("\"")
              .append(sb2.toString())
              .append("\"")
        }
        sb.append(",")
           .append(format.name)
           .append(",")
           .append(minZoom)
           .append(",")
           .append(maxZoom)
        // Newlines are escaped as backslash-n so the record stays on one line.
        attribution?.let {
            sb.append(",")
              .append("\"")
              .append(it.replace("\n", "\\n"))
              .append("\"")
        }
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TileSource) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (sourceType != other.sourceType) return false
        if (category != other.category) return false
        if (url != other.url) return false
        // Arrays are compared by content, matching contentHashCode below; != on arrays would
        // compare references.
        if (subdomains != null) {
            if (other.subdomains == null)
                return false
            if (!subdomains.contentEquals(other.subdomains))
                return false
        } else if (other.subdomains != null)
            return false
        if (format != other.format) return false
        if (minZoom != other.minZoom) return false
        if (maxZoom != other.maxZoom) return false
        if (attribution != other.attribution) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        result = 31 * result + (subdomains?.contentHashCode() ?: 0)
        result = 31 * result + format.hashCode()
        result = 31 * result + minZoom
        result = 31 * result + maxZoom
        result = 31 * result + (attribution?.hashCode() ?: 0)
        return result
    }

    /**
     * Only the name, so two different sources can print the same.
     */
    override fun toString(): String {
        return name
    }
}
