/*
 * Base type holding each page's fixed details and whether skipping is allowed.
 */
package app.onboarding

abstract class OnboardPage(val details: OnboardPageDetails, val optional: Boolean)
