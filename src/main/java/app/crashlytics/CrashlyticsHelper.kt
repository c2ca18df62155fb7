/*
 * Extension on Firebase that returns FirebaseCrashlytics.getInstance() on each call.
 */
package app.crashlytics

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Firebase.crashlytics(): FirebaseCrashlytics {
    return FirebaseCrashlytics.getInstance()
}
