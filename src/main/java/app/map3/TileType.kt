package app.map3

/** The kind of raster tiles an offline file holds. */
enum class TileType { MAP, SATELLITE, ANY }
