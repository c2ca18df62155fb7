package app.common

import android.app.Application
import org.acra.ACRA

/**
 * Crash reporting (ACRA), switched on or off by the crash-reporting setting.
 */
object AppSetup {
    fun initialize(app: Application) {
        ACRA.init(app)
    }

    fun setEnabled(enabled: Boolean) {
        ACRA.errorReporter.setEnabled(enabled)
    }
}
