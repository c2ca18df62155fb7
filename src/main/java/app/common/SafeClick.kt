package app.common

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a second click within 500 ms of the last one handled. */
fun View.setOnSafeClickListener(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500) {
            last = now
            block(it)
        }
    }
}
