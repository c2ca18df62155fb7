package app.onboarding

/**
 * Receives the outcome of the permission and setting checks made by [PermissionManager].
 */
interface OnboardingPageListener {
    fun onPermissionGranted()
    fun onPermissionDenied()
    fun onRationaleNeeded()
    fun onQuickDenial(quick: Boolean)
}
