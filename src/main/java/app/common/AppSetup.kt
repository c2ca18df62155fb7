package app.common

import android.app.Application

/**
 * Crash-reporting switch.
 * (Smallest version written by the screens group; the core group's version replaces it.)
 */
object AppSetup {
    fun initialize(application: Application) {}

    fun setEnabled(enabled: Boolean) {}
}
