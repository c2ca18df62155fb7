package input

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import androidx.core.content.ContextCompat

/** While started, a media session of its own hands the hardware media-button key events to the callback. */
class MediaButtonHandler(private val context: Context, private val callback: MediaButtonCallback) {
    private var session: MediaSessionCompat? = null

    abstract class MediaButtonCallback {
        abstract fun onKeyEvent(event: KeyEvent?)
    }

    fun start() {
        if (session != null) return
        session = MediaSessionCompat(context, "MediaButtonHandler").apply {
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
                    callback.onKeyEvent(mediaButtonEvent?.getParcelableExtra<Parcelable>(Intent.EXTRA_KEY_EVENT) as? KeyEvent)
                    return true
                }
            })
            isActive = true
        }
    }

    fun stop() {
        session?.release()
        session = null
    }

    companion object {
        @JvmStatic
        fun hasFineLocation(context: Context) =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
