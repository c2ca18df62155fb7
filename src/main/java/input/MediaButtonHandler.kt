package input

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.media.VolumeProviderCompat

/**
 * While started, a playing media session of its own with remote volume handling takes the volume
 * keys: Android hands a held volume key to it as volume adjustments (raise or lower on press,
 * ADJUST_SAME on release), which go to the callback as the key's down and up events.
 */
class MediaButtonHandler(private val context: Context, private val callback: MediaButtonCallback) {
    private var session: MediaSessionCompat? = null
    private var held: KeyEvent? = null

    abstract class MediaButtonCallback {
        abstract fun onKeyEvent(event: KeyEvent?)
    }

    private val volumeProvider = object : VolumeProviderCompat(VOLUME_CONTROL_RELATIVE, 100, 50) {
        override fun onAdjustVolume(direction: Int) {
            val down = held
            when {
                // Repeats of a held key adjust again; only the first press is handed on.
                (direction == AudioManager.ADJUST_RAISE || direction == AudioManager.ADJUST_LOWER) && down == null -> {
                    val code = if (direction == AudioManager.ADJUST_RAISE) KeyEvent.KEYCODE_VOLUME_UP else KeyEvent.KEYCODE_VOLUME_DOWN
                    val now = SystemClock.uptimeMillis()
                    held = KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0, 0, 0, 0, KeyEvent.FLAG_FROM_SYSTEM)
                    callback.onKeyEvent(held)
                }
                direction == AudioManager.ADJUST_SAME && down != null -> {
                    held = null
                    callback.onKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP))
                }
            }
        }
    }

    fun start() {
        if (session != null) return
        session = MediaSessionCompat(context, "MediaButtonHandler").apply {
            // Android routes the volume keys to an active session that is playing.
            setPlaybackState(PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 0, 0f).build())
            setPlaybackToRemote(volumeProvider)
            isActive = true
        }
    }

    fun stop() {
        session?.release()
        session = null
        held = null
    }

    companion object {
        @JvmStatic
        fun hasFineLocation(context: Context) =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
