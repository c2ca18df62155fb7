package app.theme

/**
 * Default values of the appearance settings.
 */
object TileSourceDefaults {
    /**
     * The app theme used until the user picks one: "nomad", the theme picker's fallback mode.
     */
    fun defaultTheme(): String = "nomad"
}
