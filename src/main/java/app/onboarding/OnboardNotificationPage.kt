package app.onboarding

/**
 * The notification permission page on its own, for asking again after onboarding.
 */
object OnboardNotificationPage {
    private const val KEY = "notification_permission"

    val pages: Map<String, OnboardPage> = OnboardingPages.pages.filterKeys { it == KEY }

    fun getKeys(): Array<String> = arrayOf(KEY)
}
