package app.onboarding

/**
 * Welcome Page
 */
class WelcomePage(onboardPageDetails: OnboardPageDetails) : OnboardPage(onboardPageDetails, optional = false)
