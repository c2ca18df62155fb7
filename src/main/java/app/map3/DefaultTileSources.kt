/*
 * Eight ready-made TileSource values, numbered first to eighth. Six are raster templates with {z},
 * {x} and {y} placeholders, typed MAPPING or IMAGERY and capped by maxZoom. Two are vector sources
 * that are told apart by their category instead.
 */
package app.map3

import app.model.TileSource

/**
 * The online tile sources stored when the source list is empty.
 */
object DefaultTileSources {
    /**
     * Shared attribution text, used alone or with further credits appended.
     */
    private const val OSM = "© OpenStreetMap contributors"

    fun firstSource() = TileSource(name = "OpenStreetMap", sourceType = MapType.MAPPING,
        url = "https://tile.openstreetmap.org/{z}/{x}/{y}.png", maxZoom = 19, attribution = OSM)

    /**
     * The {var} placeholder pairs with the subdomains array. The maxZoom of 17 is lower than the
     * 19 of the street sources.
     */
    fun secondSource() = TileSource(name = "OpenTopoMap", sourceType = MapType.MAPPING,
        url = "https://{var}.tile.opentopomap.org/{z}/{x}/{y}.png", subdomains = arrayOf("a", "b", "c"),
        maxZoom = 17, attribution = "$OSM, SRTM | © OpenTopoMap (CC-BY-SA)")

    /**
     * The Esri and USGS templates put {y} before {x}, unlike the OpenStreetMap ones.
     */
    fun thirdSource() = TileSource(name = "Esri World Imagery", sourceType = MapType.IMAGERY,
        url = "https://server.arcgisonline.com/ArcGIS/rest/services/World_Imagery/MapServer/tile/{z}/{y}/{x}",
        maxZoom = 19, attribution = "© Esri")

    fun fourthSource() = TileSource(name = "Esri World Topo", sourceType = MapType.MAPPING,
        url = "https://server.arcgisonline.com/ArcGIS/rest/services/World_Topo_Map/MapServer/tile/{z}/{y}/{x}",
        maxZoom = 19, attribution = "© Esri")

    fun fifthSource() = TileSource(name = "Humanitarian OSM", sourceType = MapType.MAPPING,
        url = "https://{var}.tile.openstreetmap.fr/hot/{z}/{x}/{y}.png", subdomains = arrayOf("a", "b"),
        maxZoom = 19, attribution = OSM)

    /**
     * Imagery here stops at zoom 16, the lowest cap of all eight.
     */
    fun sixthSource() = TileSource(name = "USGS Imagery", sourceType = MapType.IMAGERY,
        url = "https://basemap.nationalmap.gov/arcgis/rest/services/USGSImageryOnly/MapServer/tile/{z}/{y}/{x}",
        maxZoom = 16, attribution = "USGS The National Map")

    /**
     * The vector sources set a category, MAPBOX here and STYLE_URL for the next, and they set no
     * maxZoom.
     */
    fun seventhSource() = TileSource(name = "Mapbox Streets", sourceType = MapType.VECTOR,
        category = app.map3.TileSource.MAPBOX, url = "mapbox://mapbox.mapbox-streets-v8", attribution = "© Mapbox $OSM")

    fun eighthSource() = TileSource(name = "OpenFreeMap Liberty", sourceType = MapType.VECTOR,
        category = app.map3.TileSource.STYLE_URL, url = "https://tiles.openfreemap.org/styles/liberty", attribution = OSM)
}
