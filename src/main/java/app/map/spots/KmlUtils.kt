/*
 * Turns a KML or KMZ file into Containers in one streaming pass over its XML, then offers small
 * lookups on the result. open chooses the stream by file extension. parse keeps a stack of open
 * Document and Folder containers, the current Placemark and Style, and the last text seen, and
 * applies each closing tag to whichever of them is open. findStyle resolves a placemark's style
 * through its folder and then the given parents.
 */
package app.map.spots

import android.util.Xml
import app.map.kml.Container
import app.map.kml.Document
import app.map.kml.Geometry
import app.map.kml.LatLng
import app.map.kml.Placemark
import app.map.kml.Style2
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile

/** Reads KML and KMZ files into the small model of app.map.kml. */
object KmlUtils {
    /**
     * A KMZ gives its first .kml entry; null when the file can't be read or parsed. stylePath is the
     * folder prefix of custom icons; icons are named by their style's href, so the reader needs none.
     */
    fun importKml(path: String, stylePath: String?): Document? = try {
        open(path) { parse(it) }
    } catch (e: Exception) {
        null
    }

    /**
     * A .kmz is opened as a zip and read from its first entry ending in .kml, ignoring case. When
     * there is no such entry, first throws NoSuchElementException, so importKml returns null.
     */
    private fun <T> open(path: String, block: (InputStream) -> T): T =
        if (path.endsWith(".kmz", true)) ZipFile(path).use { zip ->
            val entry = zip.entries().asSequence().first { it.name.endsWith(".kml", true) }
            zip.getInputStream(entry).use(block)
        } else File(path).inputStream().use(block)

    private fun parse(input: InputStream): Document {
        val parser = Xml.newPullParser()
        // Namespaces are not processed, so prefixed names arrive as written and
        // substringAfter(':') strips the prefix; a name without a colon stays whole.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(input, null)
        val roots = mutableListOf<Container>()
        val stack = ArrayDeque<Container>()
        var placemark: Placemark? = null
        var style: Style2? = null
        var text = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            val tag = parser.name?.substringAfter(':')
            when (parser.eventType) {
                // An opening Document or Folder becomes a child folder of the innermost open
                // container, or a root when none is open, and is then pushed as the new innermost.
                XmlPullParser.START_TAG -> when (tag) {
                    "Document", "Folder" -> Container().also { c ->
                        stack.lastOrNull()?.folders?.add(c) ?: roots.add(c)
                        stack.addLast(c)
                    }
                    "Placemark" -> placemark = Placemark()
                    "Style" -> style = Style2().also { s ->
                        val id = parser.getAttributeValue(null, "id")
                        val p = placemark
                        // A Style inside a Placemark belongs to that placemark alone. A shared
                        // style needs an id and goes into the innermost open container, or nowhere
                        // when none is open.
                        if (p != null) p.style = s
                        else if (id != null) stack.lastOrNull()?.styles?.put(id, s)
                    }
                }
                // Only the latest text event is kept, trimmed, so each closing tag below reads the
                // text just before it; whitespace between tags trims to an empty string.
                XmlPullParser.TEXT -> text = parser.text.trim()
                XmlPullParser.END_TAG -> when (tag) {
                    "Document", "Folder" -> stack.removeLastOrNull()
                    "Placemark" -> {
                        // A Placemark outside any Document or Folder gets a fresh root container.
                        // That container stays on the stack, so later loose placemarks join it.
                        if (stack.isEmpty()) stack.addLast(Container().also { roots.add(it) })
                        stack.last().placemarks.add(placemark!!)
                        placemark = null
                    }
                    "Style" -> style = null
                    "name" -> if (placemark != null) placemark.name = text else stack.lastOrNull()?.name = text
                    "visibility" -> if (placemark == null) stack.lastOrNull()?.visible = text != "0"
                    "styleUrl" -> placemark?.styleUrl = text
                    "href" -> style?.iconUrl = text
                    "color" -> style?.color = kmlColor(text)
                    "coordinates" -> if (placemark != null && text.isNotEmpty()) {
                        // KML writes whitespace-separated lon,lat[,alt] tuples, and only the first
                        // tuple is kept. For example, "13.4,52.5,0 13.5,52.6,0" gives LatLng(52.5,
                        // 13.4). A non-numeric part throws, so importKml returns null for the
                        // whole file.
                        val parts = text.split(Regex("\\s+")).first().split(",")
                        if (parts.size >= 2) placemark.geometry = Geometry(LatLng(parts[1].toDouble(), parts[0].toDouble()))
                    }
                }
            }
        }
        return Document(roots)
    }

    /** KML writes colours as aabbggrr. */
    private fun kmlColor(text: String): Int {
        // A string that isn't hex throws NumberFormatException, so importKml returns null for the
        // whole file.
        val v = text.toLong(16)
        // Keeps alpha and green in place and swaps the blue and red bytes, turning aabbggrr into
        // Android's aarrggbb. For example, "ff0000ff" (opaque red in KML) becomes 0xffff0000.
        return ((v and 0xff000000) or ((v and 0xff) shl 16) or (v and 0xff00) or ((v shr 16) and 0xff)).toInt()
    }

    fun isVisible(container: Container) = container.visible

    /**
     * A placemark whose coordinates were never parsed keeps Geometry(null), so it doesn't count as
     * a point.
     */
    fun isPointPlacemark(placemark: Placemark) = placemark.geometry.getCoordinates() is LatLng

    fun getPlacemarkName(placemark: Placemark): String = placemark.name

    /** The placemark's own style, else its styleUrl looked up in its folder, then in the folders above. */
    fun findStyle(placemark: Placemark, folder: Container, parents: List<Container?>): Style2? {
        placemark.style?.let { return it }
        // A styleUrl such as "#red" is looked up as "red". Without a styleUrl there is nothing to
        // look up, so the result is null.
        val id = placemark.styleUrl?.removePrefix("#") ?: return null
        // The folder is tried first and then the parents from last to first, so the last entry of
        // parents is treated as the nearest. Null entries are skipped.
        return (listOf(folder) + parents.reversed()).firstNotNullOfOrNull { it?.styles?.get(id) }
    }

    /** The icon's file name without its path and extension, e.g. ".../shapes/airports.png" gives "airports". */
    fun stripIconPrefix(style: Style2): String? =
        style.iconUrl?.substringAfterLast('/')?.substringBeforeLast('.')
}
