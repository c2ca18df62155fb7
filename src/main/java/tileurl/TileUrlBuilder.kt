package tileurl

import app.tiles.MapTile
import kotlin.math.PI
import kotlin.math.pow

/**
 * Fills a tile source's URL template in for one tile.
 */
interface TileUrlBuilder {
    fun buildUrl(template: String, tile: MapTile): String
}

/**
 * "{z}", "{x}" and "{y}" stand for the zoom, column and row.
 */
class XyUrlBuilder : TileUrlBuilder {
    override fun buildUrl(template: String, tile: MapTile): String = template
        .replace("{z}", tile.zoom.toString())
        .replace("{x}", tile.x.toString())
        .replace("{y}", tile.y.toString())
}

/**
 * "{q}" stands for the tile's quadkey.
 */
class QuadUrlBuilder : TileUrlBuilder {
    override fun buildUrl(template: String, tile: MapTile): String {
        val quadKey = StringBuilder()
        for (i in tile.zoom downTo 1) {
            val mask = 1 shl (i - 1)
            var digit = 0
            if (tile.x and mask != 0) digit += 1
            if (tile.y and mask != 0) digit += 2
            quadKey.append(digit)
        }
        return template.replace("{q}", quadKey.toString())
    }
}

/**
 * "{bbox}" stands for the tile's bounds in Web Mercator metres (EPSG:3857), as a WMS BBOX.
 */
class WmsUrlBuilder : TileUrlBuilder {
    override fun buildUrl(template: String, tile: MapTile): String {
        val worldSize = 2 * PI * 6378137.0
        val tileSize = worldSize / 2.0.pow(tile.zoom)
        val minX = -worldSize / 2 + tile.x * tileSize
        val maxY = worldSize / 2 - tile.y * tileSize
        return template.replace("{bbox}", "$minX,${maxY - tileSize},${minX + tileSize},$maxY")
    }
}
