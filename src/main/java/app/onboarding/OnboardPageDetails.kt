package app.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Simple collection of _fixed_ values used in onboarding pages
 */
data class OnboardPageDetails(
    val key: String,
    @field:StringRes
    val titleResId: Int,
    @field:StringRes
    val descriptionResId: Int,
    @field:DrawableRes
    val imageResId: Int,
    @field:StringRes
    val forwardTextResId: Int,
    @field:StringRes
    val skipTextResId: Int? = null, // some pages are not optional
)
