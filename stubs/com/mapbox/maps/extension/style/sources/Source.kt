// Stand-in for com.mapbox.maps.extension.style.sources.Source and SourceUtils (Mapbox Maps SDK v11, not on Maven Central): a style source and the call that adds it.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String)

object SourceUtils {
    /** A source already in the style under the same id is replaced. */
    @JvmStatic fun addSource(style: Style, source: Source) = style.addSource(source)
}
