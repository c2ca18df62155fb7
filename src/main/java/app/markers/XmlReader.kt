/*
 * Parses an XML string into a DOM and reads typed values out of its elements. parseElement builds
 * the document and returns the first element with the expected tag name. The other methods take
 * such an element and find descendants by tag name, and getTrimmedText supplies the text that the
 * boolean, int and double readers convert. Every lookup takes the first match at any depth, not
 * only among direct children.
 */
package app.markers

import java.io.ByteArrayInputStream
import java.io.IOException
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.SAXException

object XmlReader {
    /**
     * The comparison is exact after trimming, so "TRUE", "True" or "1" all give false.
     */
    fun getBooleanValue(headerElement: Element, tagName: String?): Boolean {
        return getTrimmedText(headerElement, tagName) == "true"
    }

    fun getDoubleValue(headerElement: Element, tagName: String?): Double {
        return getTrimmedText(headerElement, tagName).toDouble()
    }

    /**
     * getElementsByTagName searches the whole subtree, so item(0) is the first element with that
     * name in document order, at any depth.
     */
    fun getChildElement(headerElement: Element, tagName: String?): Element {
        return headerElement.getElementsByTagName(tagName).item(0) as Element
    }

    fun getChildElements(headerElement: Element, tagName: String?): Array<Element> {
        val elements: NodeList = headerElement.getElementsByTagName(tagName)
        val result = ArrayList<Element>()
        for (i in 0 until elements.length) {
            val el = elements.item(i) as Element
            result.add(el)
        }
        return result.toTypedArray()
    }

    fun getIntValue(headerElement: Element, tagName: String?): Int {
        return getTrimmedText(headerElement, tagName).toInt()
    }

    // Text of the first matching child element, with control characters and spaces trimmed.
    fun getTrimmedText(headerElement: Element, tagName: String?): String {
        val children: NodeList = headerElement.getElementsByTagName(tagName)
        val child = children.item(0) as Element
        // Only the first child node is read, so text interrupted by a comment or nested element
        // yields just its leading part. The trim predicate drops every leading and trailing
        // character at or below the space code, which covers tabs and line breaks.
        return child.childNodes.item(0).nodeValue.trim { it <= ' ' }
    }

    @Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
    fun parseElement(xml: String, expectedRootName: String?): Element? {
        val dbf = DocumentBuilderFactory.newInstance()
        try {
            // The factory is asked to stop resolving external general and parameter entities. A
            // parser that rejects either feature throws here, and parsing then goes on with that
            // parser's defaults.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false)
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (e: ParserConfigurationException) {
            // The platform parser does not support these features.
        }
        val builder = dbf.newDocumentBuilder()
        val input = ByteArrayInputStream(xml.toByteArray(Charsets.UTF_8))
        val document = builder.parse(input)
        // normalize merges adjacent text nodes throughout the tree, so getTrimmedText's read of
        // the first child node sees a tag's whole text rather than a fragment.
        document.documentElement.normalize()
        // The search covers the whole document, so the expected name need not be the root itself,
        // and the first match in document order is taken.
        val nl: NodeList = document.getElementsByTagName(expectedRootName)
        val n = nl.item(0)
        var result: Element? = null
        if (n.nodeType == Node.ELEMENT_NODE) {
            result = n as Element
        }
        return result
    }
}
