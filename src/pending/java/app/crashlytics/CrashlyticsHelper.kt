package app.crashlytics

import app.crypto.util.Configuration
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Ignores the receiver and always returns the process-wide Crashlytics instance.
 */
fun Configuration.crashlytics(): FirebaseCrashlytics {
    return FirebaseCrashlytics.getInstance()
}
