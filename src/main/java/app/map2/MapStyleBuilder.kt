/*
 * Builds the Mapbox style that the map overlay loads, plus the options for peer annotations and
 * their clusters. loadStyle2 picks a terrain style or a basic style from preferences. Both get
 * their base URL from StyleUrlBuilder, using the offline or online map type, then add the same
 * three spot symbol layers and a projection; the terrain style also adds DEM terrain, a sky and 3D
 * buildings. resolveStyleUrl maps a stored style name to a URL and may write the chosen vector
 * style back to preferences. applyStyleColor stores the peer label color that
 * createPointAnnotationOptions reads later, so it must run first to affect new annotations.
 */
package app.map2

import app.map3.MapType
import app.map3.UrlTransformInterceptor
import app.mapserver.StyleUrlBuilder
import app.theme.ThemeColors
import app.ui.binding.MapOverlayBinding
import android.content.Context
import android.graphics.Color
import cs.android.imr.AppPreferences
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.extension.style.expressions.dsl.generated.color
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.dsl.generated.match
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.FillExtrusionLayerDsl
import com.mapbox.maps.extension.style.layers.generated.fillExtrusionLayer
import com.mapbox.maps.extension.style.layers.generated.SkyLayerDsl
import com.mapbox.maps.extension.style.layers.generated.skyLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.IconPitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName
import com.mapbox.maps.extension.style.layers.properties.generated.SkyType
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextPitchAlignment
import com.mapbox.maps.extension.style.projection.generated.projection
import com.mapbox.maps.extension.style.sources.generated.RasterDemSource
import com.mapbox.maps.extension.style.sources.generated.rasterDemSource
import com.mapbox.maps.extension.style.terrain.generated.terrain
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.ClusterOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

/** Builds Mapbox style URLs, style loads, the 3D terrain style, and annotation
 * ([PointAnnotationOptions]) / cluster ([AnnotationSourceOptions]) options. */
object MapStyleBuilder {

    /**
     * The map type comes from isMapToggleOffline, which is a different preference from the
     * isOfflineMapStyle check in loadStyle2, so either the offline or the online map type can
     * reach this terrain style.
     */
    private fun createTerrainStyle(urlTransformer: UrlTransformInterceptor): StyleContract.StyleExtension {
        return style(
            StyleUrlBuilder.buildStyleUrl(
                urlTransformer,
                AppPreferences.getInstance(),
                if (AppPreferences.getInstance().isMapToggleOffline()) AppPreferences.getInstance().getOfflineMapType() else AppPreferences.getInstance().getOnlineMapType()
            )
        ) {
            addTerrainStyleLayers(this)
        }
    }

    /**
     * Adds pieces in this order: three spot symbol layers, then the DEM source, the terrain that
     * reads it, the sky, the projection and finally the buildings layer. The spot layers name
     * source ids that this builder never adds itself, and the buildings layer is appended after
     * them.
     */
    private fun addTerrainStyleLayers(styleBuilder: StyleExtensionImpl.Builder) {

        // Add Spots Icon Layer
        styleBuilder.addLayer(
            symbolLayer("com.mapbox.annotations.spots.icon.layer", "spots.icon.source") {
                spotIconLayer(this)
            }
        )

        // Add Spots Shaped Layer
        styleBuilder.addLayer(
            symbolLayer("com.mapbox.annotations.spots.shaped.layer", "spots.shaped.source") {
                spotShapedLayer(this)
            }
        )

        // Add Spots Circle Layer
        styleBuilder.addLayer(
            symbolLayer("com.mapbox.annotations.spots.circle.layer", "spots.circle.source") {
                spotCircleLayer(this)
            }
        )

        // Add Terrain Source
        styleBuilder.addSource(rasterDemSource("TERRAIN_SOURCE") {
            // The id TERRAIN_SOURCE must match the id passed to terrain below, and the source is
            // registered before the terrain that samples its elevation.
            configureTerrainSource(this)
        })

        // Set Terrain
        styleBuilder.setTerrain(
            terrain("TERRAIN_SOURCE") {
            }
        )

        // Add Sky Layer
        styleBuilder.addLayer(
            skyLayer("sky") {
                configureSky(this)
            }
        )

        // Set Projection
        if (AppPreferences.getInstance().isMapGlobeProjection()) {
            // The projection preference is read again each time a style is built, so a change
            // takes effect on the next style load.
            styleBuilder.setProjection(
                projection(ProjectionName.GLOBE)
            )
        } else {
            styleBuilder.setProjection(
                projection(ProjectionName.MERCATOR)
            )
        }

        // Add 3D Buildings
        styleBuilder.addLayer(
            fillExtrusionLayer("3d-buildings", "composite") {
                // Reads from a source with id composite, which this builder does not add, so
                // buildings appear only when the base style URL supplies that source.
                configureBuildings(this)
            }
        )
    }

    /**
     * Configures the atmosphere sky layer and its sun position
     */
    private fun configureSky(dsl: SkyLayerDsl): Unit = dsl.run {
        skyType(SkyType.ATMOSPHERE)
        // The pair is azimuth then polar angle in degrees; a polar angle of 90.2 puts the sun just
        // below the horizon, at azimuth -50.
        skyAtmosphereSun(listOf(-50.0, 90.2))
    }

    private fun configureBuildings(dsl: FillExtrusionLayerDsl): Unit = dsl.run {
        sourceLayer("building")
        // Only features whose extrude property equals the string true are extruded.
        filter(Expression.eq(get("extrude"), Expression.literal("true")))
        // Below zoom 15 no buildings are drawn.
        minZoom(15.0)

        fillExtrusionColor(
            match {
                configureBuildingColor(this)
            }
        )

        // Height and base come straight from feature properties, so a building with min_height 10
        // and height 30 is drawn as a 20-unit block lifted 10 units off the ground.
        fillExtrusionHeight(
            get("height")
        )

        fillExtrusionBase(
            get("min_height")
        )

        fillExtrusionOpacity(0.6)

    }

    /**
     * Builds a match on the feature's height: each stop pairs one exact value with an rgb color on
     * a 0–255 scale, and the trailing rgb is the fallback. Because match needs exact equality,
     * height 3 gives (255, 0, 0), while heights 2.5 or 30 fall through to (0, 144, 255). Stops 4
     * and 5 share the same green.
     */
    private fun configureBuildingColor(builder: Expression.ExpressionBuilder): Unit = builder.run {
        get("height")
        stop {
            addLevel1Stop(this)
        }
        stop {
            addLevel2Stop(this)
        }
        stop {
            addLevel3Stop(this)
        }
        stop {
            addLevel4Stop(this)
        }
        stop {
            addLevel5Stop(this)
        }
        rgb(0.0, 144.0, 255.0)
    }

    private fun addLevel1Stop(builder: Expression.ExpressionBuilder): Unit = builder.run {
        literal(1.0)
        rgb(205.0, 133.0, 63.0)
    }

    private fun addLevel2Stop(builder: Expression.ExpressionBuilder): Unit = builder.run {
        literal(2.0)
        rgb(255.0, 165.0, 0.0)
    }

    private fun addLevel3Stop(builder: Expression.ExpressionBuilder): Unit = builder.run {
        literal(3.0)
        rgb(255.0, 0.0, 0.0)
    }

    private fun addLevel4Stop(builder: Expression.ExpressionBuilder): Unit = builder.run {
        literal(4.0)
        rgb(50.0, 205.0, 50.0)
    }

    private fun addLevel5Stop(builder: Expression.ExpressionBuilder): Unit = builder.run {
        literal(5.0)
        rgb(50.0, 205.0, 50.0)
    }

    /**
     * spotIconLayer, spotShapedLayer and spotCircleLayer only forward to the shared configure
     * extensions, which the Alt wrappers of the basic style also call, so spots look identical in
     * both styles.
     */
    private fun spotIconLayer(dsl: SymbolLayerDsl) {
        dsl.configureIconSpot()
    }

    private fun spotShapedLayer(dsl: SymbolLayerDsl) {
        dsl.configureShapedSpot()
    }

    private fun spotCircleLayer(dsl: SymbolLayerDsl) {
        dsl.configureCircleSpot()
    }

    private fun configureTerrainSource(builder: RasterDemSource.Builder): Unit = builder.run {
        // The hosted Mapbox terrain DEM tileset, at 512-pixel tiles, supplies the elevation for
        // the terrain set in addTerrainStyleLayers.
        url("mapbox://mapbox.mapbox-terrain-dem-v1")
        tileSize(512L)
    }

    /**
     * Circle spots draw the icon at twice its size, centered on the point, with a 1-pixel text
     * halo; icon and text lie flat on the map plane when the camera is pitched.
     */
    private fun SymbolLayerDsl.configureCircleSpot() {
        // Icons may overlap only from zoom 7 up: at zoom 6.9 the step yields false, and at 7 or
        // above it yields true. Text overlap waits until zoom 14.
        iconAllowOverlap(Expression.step {
            zoom()
            literal(false)
            stop {
                literal(7.0)
                literal(true)
            }
        })

        textAllowOverlap(Expression.step {
            zoom()
            literal(false)
            stop {
                literal(14.0)
                literal(true)
            }
        })

        // Ignoring placement lets other symbols be placed over these icons, because their
        // collision boxes are not reserved.
        iconIgnorePlacement(true)
        // {icon} and {text} are tokens filled in per feature from its icon and text properties, so
        // each feature names its own image and label.
        iconImage("{icon}")
        iconSize(2.0)
        iconAnchor(IconAnchor.CENTER)

        textField("{text}")
        textSize(18.0)
        // Text and halo colors come from each feature's text_color and text_outline_color
        // properties.
        textColor(Expression.get("text_color"))
        textHaloColor(Expression.get("text_outline_color"))
        textHaloWidth(1.0)

        iconPitchAlignment(IconPitchAlignment.MAP)
        textPitchAlignment(TextPitchAlignment.MAP)

        // The layer is hidden below zoom 3.
        minZoom(3.0)
    }

    /**
     * Shaped spots use a 1.5 icon with the label anchored at its bottom and shifted 2 ems down.
     * textOptional lets the icon still show when its label would collide.
     */
    private fun SymbolLayerDsl.configureShapedSpot() {
        iconIgnorePlacement(true)
        iconImage("{icon}")
        iconSize(1.5)
        iconAnchor(IconAnchor.CENTER)

        textField("{text}")
        textSize(18.0)
        textColor(Expression.get("text_color"))
        textHaloColor(Expression.get("text_outline_color"))
        textHaloWidth(0.5)

        textAnchor(TextAnchor.BOTTOM)
        textOffset(listOf(0.0, 2.0))
        textOptional(true)

        iconPitchAlignment(IconPitchAlignment.MAP)
        textPitchAlignment(TextPitchAlignment.MAP)

        minZoom(3.0)

        // Uses the same zoom 7 and zoom 14 overlap thresholds as the circle layer.
        iconAllowOverlap(Expression.step {
            zoom()
            literal(false)
            stop {
                literal(7.0)
                literal(true)
            }
        })

        textAllowOverlap(Expression.step {
            zoom()
            literal(false)
            stop {
                literal(14.0)
                literal(true)
            }
        })
    }

    /**
     * Resolves the URL the same way as createTerrainStyle, but adds only the spot layers and the
     * projection: no terrain, sky or buildings.
     */
    private fun createBasicStyle(urlTransformer: UrlTransformInterceptor): StyleContract.StyleExtension {
        return style(
            StyleUrlBuilder.buildStyleUrl(
                urlTransformer,
                AppPreferences.getInstance(),
                if (AppPreferences.getInstance().isMapToggleOffline()) AppPreferences.getInstance().getOfflineMapType() else AppPreferences.getInstance().getOnlineMapType()
            )
        ) {
            addBasicStyleLayers(this)
        }
    }

    private fun addBasicStyleLayers(styleBuilder: StyleExtensionImpl.Builder) {

        // Add Spots Icon Layer
        styleBuilder.addLayer(
            symbolLayer("com.mapbox.annotations.spots.icon.layer", "spots.icon.source") {
                spotIconLayerAlt(this)
            }
        )

        // Add Spots Shaped Layer
        styleBuilder.addLayer(
            symbolLayer("com.mapbox.annotations.spots.shaped.layer", "spots.shaped.source") {
                spotShapedLayerAlt(this)
            }
        )

        // Add Spots Circle Layer
        styleBuilder.addLayer(
            symbolLayer("com.mapbox.annotations.spots.circle.layer", "spots.circle.source") {
                spotCircleLayerAlt(this)
            }
        )

        // Set Projection
        if (AppPreferences.getInstance().isMapGlobeProjection()) {
            styleBuilder.setProjection(
                projection(ProjectionName.GLOBE)
            )
        } else {
            styleBuilder.setProjection(
                projection(ProjectionName.MERCATOR)
            )
        }
    }

    private fun spotIconLayerAlt(dsl: SymbolLayerDsl) {
        dsl.configureIconSpot()
    }

    private fun spotShapedLayerAlt(dsl: SymbolLayerDsl) {
        dsl.configureShapedSpot()
    }

    private fun spotCircleLayerAlt(dsl: SymbolLayerDsl) {
        dsl.configureCircleSpot()
    }

    /**
     * Icon and text anchors come per feature from icon_anchor and text_anchor, and the radial
     * offset keeps the label 1 em from its anchor. Unlike the other spot layers, text stays
     * aligned to the screen rather than to the map.
     */
    private fun SymbolLayerDsl.configureIconSpot() {
        iconImage("{icon}")
        iconSize(1.5)
        iconAnchor(Expression.get("icon_anchor"))
        iconIgnorePlacement(true)

        iconAllowOverlap(Expression.step {
            zoom()
            literal(false)
            stop {
                literal(7.0)
                literal(true)
            }
        })

        textField("{text}")
        textOptional(true)
        textPitchAlignment(TextPitchAlignment.VIEWPORT)
        // Text size is 0 below zoom 10, which hides the labels, and 14 from zoom 10 on; for
        // example zoom 9.5 yields 0 and zoom 12 yields 14.
        textSize(
            Expression.step {
                zoom()
                literal(0.0)
                stop {
                    literal(10.0)
                    literal(14.0)
                }
            })
        textColor(
            Expression.get("text_color")
        )
        textHaloColor(
            Expression.get("text_outline_color")
        )
        textAnchor(
            Expression.get("text_anchor")
        )
        textAllowOverlap(Expression.step {
            zoom()
            literal(false)
            stop {
                literal(14.0)
                literal(true)
            }
        })
        textRadialOffset(1.0)

        minZoom(3.0)
    }

    /**
     * Builds one peer marker at point with the given rotation and image. The label color is read
     * from preferences at call time, so it reflects the last applyStyleColor call; annotations
     * already built here keep their old color.
     */
    fun createPointAnnotationOptions(
        point: Point,
        iconRotation: Double,
        imageName: String,
        peerName: String, uuidMap: Boolean
    ): PointAnnotationOptions {

        // Icon and text are dimmed when the flag is set
        val opacity = if (uuidMap) 0.35 else 1.0

        return PointAnnotationOptions()
            .withGeometry(point)
            .withIconImage(imageName)
            .withIconRotate(iconRotation)
            .withIconSize(1.0)
            .withTextField(peerName)
            .withTextColor(AppPreferences.getInstance().getPeerAnnotationTextColor())
            .withTextSize(14.0)
            .withTextAnchor(TextAnchor.BOTTOM)
            .withTextRadialOffset(1.0)
            .withIconOpacity(opacity)
            .withTextOpacity(opacity)


    }

    /**
     * Points within 25 pixels of each other merge into clusters drawn as radius-18 circles with
     * white counts, up to zoom 12; beyond that zoom each point shows on its own. The single color
     * level starts at a count of 0, so every cluster gets the theme color whatever its size.
     */
    fun createAnnotationSourceOptions(context: Context): AnnotationSourceOptions {
        return AnnotationSourceOptions(
            clusterOptions = ClusterOptions(
                clusterRadius = 25,
                circleRadiusExpression = literal(18.0),
                textColorExpression = color(Color.WHITE),
                textColor = Color.WHITE,
                textSize = 16.0,
                clusterMaxZoom = 12,
                colorLevels = listOf(
                    Pair(0, ThemeColors.themeColor(context))

                )
            )
        )
    }

    fun resolveStyleUrl(urlTransformer: UrlTransformInterceptor): String {
        return if (AppPreferences.getInstance().isOfflineMapStyle()) {
            when (AppPreferences.getInstance().getOfflineMapStyle()) {
                "Imagery" -> buildStyleUrl(urlTransformer, MapType.IMAGERY)
                "Basic" -> buildCustomStyleUrl(urlTransformer, "Basic")
                "Bright" -> buildCustomStyleUrl(urlTransformer, "Bright")
                "Dark" -> buildCustomStyleUrl(urlTransformer, "Dark")
                "Fiord" -> buildCustomStyleUrl(urlTransformer, "Fiord")
                "Klokantech" -> buildCustomStyleUrl(urlTransformer, "Klokantech")
                "Liberty" -> buildCustomStyleUrl(urlTransformer, "Liberty")
                "Maptiler-3D" -> buildCustomStyleUrl(urlTransformer, "Maptiler-3D")
                "Positron" -> buildCustomStyleUrl(urlTransformer, "Positron")
                "Toner" -> buildCustomStyleUrl(urlTransformer, "Toner")
                "Mapping" -> buildStyleUrl(urlTransformer, MapType.MAPPING)
                "Hybrid" -> buildStyleUrl(urlTransformer, MapType.HYBRID)
                else -> buildCustomStyleUrl(urlTransformer, "Bright")
            }
        } else {
            when (AppPreferences.getInstance().getOnlineMapStyle()) {
                "Streets" -> "mapbox://styles/mapbox/streets-v12"
                "Satellite" -> "mapbox://styles/mapbox/satellite-v9"
                "Satellite Streets" -> "mapbox://styles/mapbox/satellite-streets-v12"
                "Outdoors" -> "mapbox://styles/mapbox/outdoors-v12"
                "Light" -> "mapbox://styles/mapbox/light-v11"
                "Dark" -> "mapbox://styles/mapbox/dark-v11"
                "Traffic Day" -> "mapbox://styles/mapbox/traffic-day-v2"
                "Traffic Night" -> "mapbox://styles/mapbox/traffic-night-v2"
                else -> "mapbox://styles/mapbox/streets-v12"
            }

        }
    }

    private fun buildStyleUrl(urlTransformer: UrlTransformInterceptor, mapType: MapType): String {
        return StyleUrlBuilder.buildStyleUrl(
            urlTransformer,
            AppPreferences.getInstance(),
            mapType
        )
    }

    /**
     * Saves styleName under the vector style key, then builds the VECTOR URL with the same
     * preferences instance. Each call therefore also changes the saved vector style; for example,
     * an unrecognized offline name stores Bright.
     */
    private fun buildCustomStyleUrl(urlTransformer: UrlTransformInterceptor, styleName: String): String {
        AppPreferences.getInstance().putString2(
            AppPreferences.keys.OFFLINE_OPENMAPTILES_VECTOR_STYLE_KEY,
            styleName
        )
        return buildStyleUrl(urlTransformer, MapType.VECTOR)
    }

    /**
     * Terrain is used only when 3D terrain is enabled and no offline map style is selected; every
     * other combination loads the basic style. In both branches onStyleLoaded runs from the
     * loadStyle callback.
     */
    fun loadStyle2(
        binding: MapOverlayBinding,
        urlTransformer: UrlTransformInterceptor,
        onStyleLoaded: () -> Unit
    ) {
        if (AppPreferences.getInstance().isMap3dTerrain() && !AppPreferences.getInstance().isOfflineMapStyle()) {
            binding.mapView.mapboxMap.loadStyle(createTerrainStyle(urlTransformer)) { style ->
                notifyTerrainStyleLoaded(onStyleLoaded, style)
            }
        } else {
            binding.mapView.mapboxMap.loadStyle(createBasicStyle(urlTransformer)) { style ->
                notifyBasicStyleLoaded(onStyleLoaded, style)
            }
        }
    }

    /**
     * Both notify helpers ignore the loaded Style and only invoke the callback.
     */
    private fun notifyTerrainStyleLoaded(
        onStyleLoaded: () -> Unit,
        @Suppress("UNUSED_PARAMETER") style: Style
    ) {
        onStyleLoaded.invoke()
    }

    private fun notifyBasicStyleLoaded(
        onStyleLoaded: () -> Unit,
        @Suppress("UNUSED_PARAMETER") style: Style
    ) {
        onStyleLoaded.invoke()
    }

    /**
     * Saves the peer label color that createPointAnnotationOptions reads: white for IMAGERY and
     * Dark, black for everything else. Matching is exact, so Imagery in title case yields black
     * while IMAGERY yields white.
     */
    fun applyStyleColor(style: String) {
        when (style) {
            "Streets" -> AppPreferences.getInstance().setPeerAnnotationTextColor(Color.BLACK)
            "IMAGERY" -> AppPreferences.getInstance().setPeerAnnotationTextColor(Color.WHITE)
            "MAPPING" -> AppPreferences.getInstance().setPeerAnnotationTextColor(Color.BLACK)
            "Outdoors" -> AppPreferences.getInstance().setPeerAnnotationTextColor(Color.BLACK)
            "Light" -> AppPreferences.getInstance().setPeerAnnotationTextColor(Color.BLACK)
            "Dark" -> AppPreferences.getInstance().setPeerAnnotationTextColor(Color.WHITE)

            else -> AppPreferences.getInstance().setPeerAnnotationTextColor(Color.BLACK)
        }
    }
}
