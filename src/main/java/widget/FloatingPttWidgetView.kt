/*
 * Adds a push-to-talk button to an overlay window as soon as the view is constructed, and routes
 * its touches to the app. With tones off, a press calls toggleAudio and a release or cancel calls
 * pauseAudio. With tones on, press and release both go to a PressTimer, which is given the app.
 * destroy removes the overlay, but only while the view is attached.
 */
package widget

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import app.input.PressTimer
import cs.android.imr.ImrApp

/**
 * A PTT button drawn over other apps: held down it transmits, or with tones enabled a short press
 * sends one tone and a long press the other.
 */
class FloatingPttWidgetView(context: Context) : AppCompatImageView(context) {
    private val windowManager = context.getSystemService(WindowManager::class.java)
    private val app = context.applicationContext as ImrApp
    private val pressTimer = PressTimer()
    private var tonesEnabled = false

    init {
        setImageResource(android.R.drawable.ic_btn_speak_now)
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        // Adding the view here means that constructing it already shows it over other apps; a
        // TYPE_APPLICATION_OVERLAY window needs the overlay permission.
        windowManager.addView(this, params)
    }

    fun setTonesEnabled(enabled: Boolean) {
        tonesEnabled = enabled
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> if (tonesEnabled) pressTimer.onPress(app) else app.toggleAudio()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (tonesEnabled) pressTimer.onRelease(app) else app.pauseAudio()
        }
        // Every event is consumed; returning false on the down would stop the later up or cancel
        // from arriving, and audio would never be paused.
        return true
    }

    fun destroy() {
        // removeView throws for a view that is not attached, so this check lets destroy be called
        // twice.
        if (isAttachedToWindow) windowManager.removeView(this)
    }
}
