package app.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Simple collection of _fixed_ values used in onboarding pages
 */
data class OnboardPageDetails(
    val key: String,
    @field:StringRes
    val title: Int,
    @field:StringRes
    val description: Int,
    @field:DrawableRes
    val imageResId: Int,
    @field:StringRes
    val forwardText: Int,
    @field:StringRes
    val skipText: Int? = null, // some pages are not optional
)
