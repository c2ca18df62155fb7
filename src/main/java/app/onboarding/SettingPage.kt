package app.onboarding

/**
 * Settings Page
 * to get the user to grant a global setting (e.g. battery optimisations)
 */
class SettingPage(onboardPageDetails: OnboardPageDetails, optional: Boolean = false) : OnboardPage(onboardPageDetails, optional)
