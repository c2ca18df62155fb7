/*
 * Lets a headset hook or play/pause key start and pause app audio through a media session. attach
 * marks the session as playing and installs the callback. It activates the session only when the
 * headset-hook PTT preference is on. The callback and setPlaying share the playing flag, which
 * decides whether the next key-up starts or pauses audio.
 */
package app.input

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.KeyEvent
import cs.android.imr.AppPreferences
import cs.android.imr.ImrApp

object MediaSessionHandler {

  private var playing = false

  val isPlaying: Boolean get() = playing

  fun attach(application : Application, mediaSession : MediaSessionCompat) {
    mediaSession.setPlaybackState(
      PlaybackStateCompat.Builder()
        .setState(PlaybackStateCompat.STATE_PLAYING, 0, 0f)
        .build()
    )
    mediaSession.setCallback(MediaButtonCallback(application))
    mediaSession.isActive =
      AppPreferences.getInstance().getBoolean(AppPreferences.HEADSET_HOOK_PTT_ENABLED_KEY, false)
  }

  fun setPlaying(value: Boolean) {
    playing = value
  }

  private class MediaButtonCallback(private val application: Application) :
    MediaSessionCompat.Callback() {

    override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
      val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        mediaButtonEvent?.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)
      else
        mediaButtonEvent?.getParcelableExtra<Parcelable>(Intent.EXTRA_KEY_EVENT) as? KeyEvent
      Log.e("MediaSessionHandler", "Media Button Event - $event")
      if (event != null) {
        if (event.keyCode == KeyEvent.KEYCODE_HEADSETHOOK || event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
          // Only key-up acts, so one press toggles once even though both down and up arrive.
          if (event.action == KeyEvent.ACTION_UP) {
            val app = application as ImrApp
            val success =
              if (!isPlaying) {
                app.toggleAudio()
              } else {
                app.pauseAudio()
                true
              }
            // Example: with playing false, a toggleAudio that returns false leaves the flag false,
            // so the next press tries again; a pause always flips it.
            if (success) setPlaying(!isPlaying)
          }
        }
      }
      return super.onMediaButtonEvent(mediaButtonEvent)
    }
  }
}
