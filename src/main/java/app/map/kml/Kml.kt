/*
 * Plain mutable holders that KmlUtils.parse fills. A Document lists root Containers, and each
 * Container holds nested folders, placemarks and styles keyed by id. Geometry holds one point or
 * none.
 */
package app.map.kml

/** The parts of a KML file the spot import reads. */
data class LatLng(val latitude: Double, val longitude: Double)

class Style2(var color: Int = 0, var iconUrl: String? = null)

class Geometry(private val coordinates: LatLng?) {
    fun getCoordinates(): Any? = coordinates
}

class Placemark(var name: String = "", var geometry: Geometry = Geometry(null), var styleUrl: String? = null, var style: Style2? = null)

class Container(var name: String? = null, var visible: Boolean = true) {
    val placemarks = mutableListOf<Placemark>()
    val folders = mutableListOf<Container>()
    val styles = HashMap<String, Style2>()
}

class Document(val containers: List<Container>)
