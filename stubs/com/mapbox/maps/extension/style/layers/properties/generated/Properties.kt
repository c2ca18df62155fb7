// Stand-in for the layer and projection property values in com.mapbox.maps.extension.style.layers.properties.generated (Mapbox Maps SDK v11, not on Maven Central).
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor(val value: String) { CENTER("center"), BOTTOM("bottom") }

enum class IconPitchAlignment(val value: String) { MAP("map") }

enum class IconRotationAlignment(val value: String) { MAP("map") }

enum class TextAnchor(val value: String) { TOP("top"), BOTTOM("bottom") }

enum class TextPitchAlignment(val value: String) { MAP("map"), VIEWPORT("viewport") }

enum class TextTranslateAnchor(val value: String) { VIEWPORT("viewport") }

enum class ProjectionName(val value: String) { MERCATOR("mercator"), GLOBE("globe") }

enum class SkyType(val value: String) { ATMOSPHERE("atmosphere") }
