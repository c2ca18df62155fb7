package app.onboarding

/**
 * Permission Page
 * giving a short explanation, and allowing the user to grant a permission immediately
 *
 * @param permissions permissions requested by the page
 */
class PermissionPage(
    onboardPageDetails: OnboardPageDetails,
    optional: Boolean = false,
    val permissions: List<String>? = null,
) : OnboardPage(onboardPageDetails, optional)
