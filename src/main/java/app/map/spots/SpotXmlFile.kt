package app.map.spots

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * A spots file: `<category id name color/>` elements and `<spot category lat lon label/>`
 * elements under one root.
 */
class SpotXmlFile(xml: String) {
    class Category(val id: String?, val name: String?, val color: String?)
    class SpotEntry(val categoryId: String?, val latitude: Double?, val longitude: Double?, val label: String?)

    val categoryList = mutableListOf<Category>()
    private val entries = mutableListOf<SpotEntry>()

    /** Categories by id. */
    val categories: Map<String?, Category> get() = categoryList.associateBy { it.id }

    init {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            fun attr(name: String): String? = parser.getAttributeValue(null, name)
            when (parser.name) {
                "category" -> categoryList.add(Category(attr("id"), attr("name"), attr("color")))
                "spot" -> entries.add(SpotEntry(attr("category"), attr("lat")?.toDoubleOrNull(), attr("lon")?.toDoubleOrNull(), attr("label")))
            }
        }
    }

    /** The spots whose category is known; null when the file holds none. */
    fun readSpots(categories: Map<String?, Category>): List<SpotEntry>? =
        entries.filter { it.categoryId in categories }.ifEmpty { null }
}
