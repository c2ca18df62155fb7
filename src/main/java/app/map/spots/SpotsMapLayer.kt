/*
 * Turns stored spots into map features and publishes them as three GeoJSON sources on the map
 * style. refresh loads every spot, classifySpots sorts each one by its category into circle,
 * shaped or icon lists and attaches drawing properties, and buildSources wraps each list in a
 * source. The feature lists are shared state that classifySpots clears and refills on each call.
 */
package app.map.spots

import android.content.Context
import android.graphics.Color
import app.model.Spot
import cs.android.imr.AppPreferences
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.sources.SourceUtils
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class SpotsMapLayer(
    private val context: Context,
    private val map: MapboxMap
) {

    /**
     * These stay null until the first refresh, and buildSources replaces all three each time.
     */
    private var circleSource: GeoJsonSource? = null
    private var shapedSource: GeoJsonSource? = null
    private var iconSource: GeoJsonSource? = null

    /**
     * A spot lands in at most one of these lists, or in none when its category is missing.
     */
    private val circleFeatures = mutableListOf<Feature>()
    private val shapedFeatures = mutableListOf<Feature>()
    private val iconFeatures = mutableListOf<Feature>()

    private val iconFactory = SpotIconFactory()

    private fun createSource(id: String, collection: FeatureCollection): GeoJsonSource {
        return GeoJsonSource.Builder(id)
            .featureCollection(collection)
            .build()
    }

    private fun classifySpots(spots: List<Spot>) {
        circleFeatures.clear()
        shapedFeatures.clear()
        iconFeatures.clear()

        val isLight = AppPreferences.getInstance().isSupportedMapStyle()
        // If isSupportedMapStyle returns true, labels are white with a black outline; otherwise
        // they are black with a white outline.
        val spotTextColor = if (isLight) "#FFFFFF" else "#000000"
        val textOutlineColor = if (spotTextColor == "#FFFFFF") "#000000" else "#FFFFFF"
        val categories = AppPreferences.getInstance().getSpotDao().getAllCategories()

        for (spot in spots) {
            val feature = Feature.fromGeometry(
                Point.fromLngLat(spot.longitude, spot.latitude)
            )
            feature.addStringProperty("uuid", spot.id)
            feature.addStringProperty("objecttype", "Spots")
            feature.addStringProperty("text", spot.label)
            feature.addStringProperty("text_color", spotTextColor)
            feature.addStringProperty("text_outline_color", textOutlineColor)

            // The last matching category is used
            val category = categories.lastOrNull { it.id == spot.categoryId } ?: continue
            // The continue above skips any spot whose categoryId matches no category, so that spot
            // is never drawn. A non-null resourceKey selects a marker, and a null one falls
            // through to the circle branch.
            val mapResource = category.resourceKey

            // ====================================
            // MARKER SYSTEM
            // ====================================
            if (mapResource != null) {
                // Shaped markers use resourceName and imageUrl, and the string that getOrAddIcon
                // returns becomes the icon property.
                if (category.resourceName != null) {
                    // Shaped system
                    val iconUrl = iconFactory.getOrAddIcon(
                        context = context,
                        map = map,
                        resourceId = category.resourceName,
                        color = category.imageUrl
                    )
                    feature.addStringProperty("icon", iconUrl)
                    shapedFeatures.add(feature)
                } else {
                    // Icon system
                    val iconName = iconFactory.getIconImage(
                        map = map,
                        shape = mapResource,
                        color = category.subtitle
                    )
                    feature.addStringProperty("icon", iconName)
                    feature.addStringProperty("text_anchor", "top")
                    // Only features from the icon branch get text_anchor and icon_anchor, and the
                    // icon anchor comes from the resourceKey path.
                    feature.addStringProperty("icon_anchor", iconAnchor(mapResource))
                    iconFeatures.add(feature)
                }
            } else {
                // ====================================
                // CIRCLE SYSTEM
                // ====================================
                val color = Color.parseColor(category.imageUrl)
                // Color.parseColor throws IllegalArgumentException on an unparsable imageUrl,
                // which ends refresh before buildSources runs.
                feature.addStringProperty("icon", iconFactory.addCircleImage(
                    context = context,
                    map = map,
                    color = color
                ))
                circleFeatures.add(feature)
            }

        }
    }

    /**
     * This must follow classifySpots, because it takes the lists as they are now. If the map has
     * no style yet, the sources are kept in the fields but not added to the map.
     */
    private fun buildSources() {
        val circleCollection = FeatureCollection.fromFeatures(circleFeatures)
        circleSource = createSource("spots.circle.source", circleCollection)

        val shapedCollection = FeatureCollection.fromFeatures(shapedFeatures)
        shapedSource = createSource("spots.shaped.source", shapedCollection)

        val iconCollection = FeatureCollection.fromFeatures(iconFeatures)
        iconSource = createSource("spots.icon.source", iconCollection)

        map.style?.let { style ->
            SourceUtils.addSource(style, circleSource!!)
            SourceUtils.addSource(style, shapedSource!!)
            SourceUtils.addSource(style, iconSource!!)
        }
    }

    /**
     * The first match wins: /paddle/red.png gives bottom, /pushpin/blue.png gives bottom-left, and
     * /circle/x.png falls through to center.
     */
    private fun iconAnchor(shape: String): String {
        return when {
            shape.startsWith("/paddle/")     -> "bottom"
            shape.endsWith("/shapes/arrow.png") -> "bottom"
            shape.endsWith("/shapes/track.png") -> "bottom"
            shape.startsWith("/pushpin/")   -> "bottom-left"
            else ->  "center"
        }
    }

    /**
     * Classifying must come before building; in the other order the sources would carry the
     * previous refresh's features.
     */
    fun refresh() {
        val spots = AppPreferences.getInstance().getSpotDao().getAllSpots()
        classifySpots(spots)
        buildSources()
    }

    companion object {
    }
}
