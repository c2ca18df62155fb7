package app.common

import android.app.Application
import cs.android.imr.AppPreferences
import org.acra.ACRA

/**
 * Crash reporting (ACRA), switched on or off by the crash-reporting setting.
 */
object AppSetup {
    fun initialize(app: Application) {
        ACRA.init(app)
        setEnabled(AppPreferences.getInstance().isCrashReportingEnabled())
    }

    fun setEnabled(enabled: Boolean) {
        ACRA.errorReporter.setEnabled(enabled)
    }
}
