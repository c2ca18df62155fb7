// Stand-in for com.mapbox.maps.extension.style.terrain.generated.Terrain (Mapbox Maps SDK v11, not on Maven Central): the terrain a style draws from a raster-DEM source.
package com.mapbox.maps.extension.style.terrain.generated

class Terrain(val sourceId: String)

fun terrain(sourceId: String, block: Terrain.() -> Unit = {}) = Terrain(sourceId).apply(block)
