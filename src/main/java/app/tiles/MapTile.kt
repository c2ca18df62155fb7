package app.tiles

/**
 * One map tile, addressed by zoom level and x/y column and row (XYZ scheme).
 */
data class MapTile(val zoom: Int, val x: Int, val y: Int)
