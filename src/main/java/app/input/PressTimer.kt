/*
 * Tells a short press from a 500 ms hold. A press schedules startModeOne after 500 ms. A release
 * before then cancels that and calls startModeZero instead.
 */
package app.input

import cs.android.imr.ImrApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PressTimer{
  private val scope = MainScope()
  private var lastPressTime = 0L
  private var delayedJob : Job? = null

  fun onPress(app: ImrApp) {
    lastPressTime = System.currentTimeMillis()
    delayedJob = scope.launch {
      try {
        delay(500L)
        lastPressTime = 0L
        app.startModeOne()
      } catch (ignore: Exception) {
      }
    }
  }

  fun onRelease(app: ImrApp) {
    // Zero means the hold already fired or no press was seen.
    if (lastPressTime == 0L) return
    if (System.currentTimeMillis() - lastPressTime < 500L) {
      lastPressTime = 0L
      app.startModeZero()
      delayedJob?.cancel()
    }
  }

  companion object
}
