package app.common

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a second click within 500 ms of the last one handled. */
fun View.setOnSafeClickListener(block: (View) -> Unit) {
    var last = -500L // so the first click always counts, however soon after boot
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500) {
            last = now
            block(it)
        }
    }
}
