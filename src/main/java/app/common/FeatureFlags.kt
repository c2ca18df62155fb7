package app.common

/**
 * Switches for features that only some builds carry. This build has neither the store demo
 * server nor the vendor's policy and log-export pages.
 */
object FeatureFlags {
    fun isGooglePlayDemoEnabled(): Boolean = false

    fun isEnabled(): Boolean = false
}
