/*
 * Clears all of the app's user data when it receives the reset action broadcast; any other action
 * is ignored.
 */
package cs.android.imr.utils.receivers

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class ResetAppDataReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Both parameters are nullable in this override, so a null context or intent, or a missing
        // action, ends the call early.
        if (intent == null || intent.action == null || context == null) return

        when (intent.action) {
            RESET_APP_DATA_ACTION -> {
                Log.i(TAG, "Attempting to reset application data")
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // A false return means the clear did not go ahead, and that outcome is only logged
                // as a warning.
                if (!activityManager.clearApplicationUserData()) {
                    Log.w(TAG, "Application data has failed to reset")
                }
            }
        }
    }

    companion object {
        private const val TAG = "ResetAppDataReceiver"
        private const val RESET_APP_DATA_ACTION = "cs.android.imr.action.RESET_APP_DATA"
    }
}
