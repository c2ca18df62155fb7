/*
 * Four tile source kinds, with no data or behaviour of their own.
 */
package app.map3

enum class TileSource {
  MAPBOX, ORDNANCE_SURVEY, OPENMAPTILES, STYLE_URL;

  companion object
}
