/*
 * Maps the vendor hard-key report broadcast onto app audio controls. Each key code has one branch
 * for report type 1 and another for any other value.
 */
package cs.android.imr.utils.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.input.PressTimer
import cs.android.imr.ImrApp

class KnoxHardwareKeyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.samsung.android.knox.intent.action.HARD_KEY_REPORT") {
            // A missing key code defaults to 0, which matches no branch, so the intent is ignored.
            val keyCode = intent.getIntExtra("com.samsung.android.knox.intent.extra.KEY_CODE", 0)
            val keyReportType = intent.getIntExtra(
                "com.samsung.android.knox.intent.extra.KEY_REPORT_TYPE",
                -1
            )
            when (keyCode) {
                // A missing report type defaults to -1 and so takes the else branch, like any
                // value other than 1.
                1015 -> if (keyReportType == 1) {
                    (context.applicationContext as ImrApp).toggleAudio()
                } else {
                    (context.applicationContext as ImrApp).pauseAudio()
                }

                1079 -> if (keyReportType == 1) {
                    keyHandler.onPress(context.applicationContext as ImrApp)
                } else {
                    keyHandler.onRelease(context.applicationContext as ImrApp)
                }
            }
        }
    }

    companion object {
        /**
         * Kept in the companion so the press and the release reach the same PressTimer, even
         * though they arrive as separate broadcasts that may be handled by different receiver
         * objects.
         */
        private val keyHandler = PressTimer()
    }
}
