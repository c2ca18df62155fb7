package app.map3

/**
 * How a tile source's URL template addresses a tile.
 */
enum class UrlFormat {
    XY, Quad, WMS
}
