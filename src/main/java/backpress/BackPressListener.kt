package backpress

/** Told of a back press before the activity handles it; true when it handled the press. */
interface BackPressListener {
    fun handleBackPress(): Boolean
}
