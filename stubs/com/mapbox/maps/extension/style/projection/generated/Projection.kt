// Stand-in for com.mapbox.maps.extension.style.projection.generated.Projection (Mapbox Maps SDK v11, not on Maven Central): the map projection a style sets.
package com.mapbox.maps.extension.style.projection.generated

import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName

class Projection(val name: ProjectionName)

fun projection(name: ProjectionName) = Projection(name)
