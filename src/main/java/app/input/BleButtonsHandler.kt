/*
 * Turns presses and releases from several kinds of Bluetooth button device into audio and mode
 * actions on the ImrApp. registerButtons initialises BleButtonHandler with the application and
 * adds one listener. The constructor calls it at once when BLUETOOTH_CONNECT is granted, or on any
 * Android version before S. Each device kind maps a push-to-talk key to toggleAudio on press and
 * pauseAudio on release, and may map a second key to the shared PressTimer, which expects each
 * press to be followed by a release. Sources that report no button id fall back to their purpose
 * value.
 */
package app.input

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.media.AudioManager
import android.util.Log
import androidx.core.content.ContextCompat
import app.bluetooth2.BleButtonHandler
import app.bluetooth2.ConnectionState as ButtonListener
import app.buttons.ButtonSource
import app.bluetooth4.ButtonType as MsiButton
import app.bluetooth4.MsiBleDevice
import app.wm500.Button2
import app.wm500.ButtonId
import app.sonic.SonicButton
import app.sonic.SonicDevice
import cs.android.imr.ImrApp

class BleButtonsHandler(private val application: Application) {

  /**
   * One PressTimer serves every device here, so a press on one tone key and a release on another
   * are timed together.
   */
  val pressTimer = PressTimer()
  val isConnected: Boolean get() = connected

  private var connected = false

  /**
   * Handler for Bluetooth buttons
   */
  init {
    // registerButtons sets connected, so a later call (from the settings screen) adds no second listener.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
        application,
        Manifest.permission.BLUETOOTH_CONNECT
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      registerButtons()
      connected = true
    } else
      Log.e(
        "BleButtonsHandler",
        "Cannot connect BT button as permission not granted"
      )
  }

  /**
   * Does not read connected itself; each call initialises BleButtonHandler again and passes a new
   * listener to addListener.
   */
  fun registerButtons() {
    connected = true

    BleButtonHandler.init(application)

    BleButtonHandler.addListener(object : ButtonListener {
      // A release pauses audio or ends the PressTimer hold. The matching press toggles audio or
      // starts the hold.
      override fun onRelease(button: ButtonSource, buttonId: Any?) {
        // Throws ClassCastException unless the Application is an ImrApp.
        val app = application as ImrApp
        buttonId?.let {
          if (button is SonicDevice) {
            // The id is cast to the device's own enum, so an id of another type from that device
            // throws.
            when (it as SonicButton) {
              SonicButton.PTT, SonicButton.PTT2 -> app.pauseAudio()
              SonicButton.TONE,
              SonicButton.TONE2 -> pressTimer.onRelease(app)
              else -> {}
            }
          } else if (button is Button2) {
            when (it as ButtonId) {
              ButtonId.PTT -> app.pauseAudio()
              ButtonId.THREE_DOT -> pressTimer.onRelease(app)
              else -> {}
            }
          } else if (button is MsiBleDevice && it == MsiButton.PTT) app.pauseAudio()

        } ?: run {
          when {

            // With no id, purpose 0 selects audio and any other value goes to PressTimer, as
            // onPress does.
            button.purpose == 0 -> app.pauseAudio()
            else -> pressTimer.onRelease(app)
          }
        }
      }

      override fun onPress(button: ButtonSource, buttonId: Any?) {

        val app = application as ImrApp

        buttonId?.let {
          if (button is SonicDevice) {
            when (it as SonicButton) {
              SonicButton.PTT, SonicButton.PTT2 -> app.toggleAudio()
              SonicButton.TONE,
              SonicButton.TONE2 -> pressTimer.onPress(app)

              // Volume keys act on press only, showing the system volume UI and playing a sound.
              SonicButton.VOLUME_UP -> {
                app.getSystemService(AudioManager::class.java).adjustVolume(
                  AudioManager.ADJUST_RAISE,
                  AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                )
              }

              SonicButton.VOLUME_DOWN -> {
                app.getSystemService(AudioManager::class.java).adjustVolume(
                  AudioManager.ADJUST_LOWER,
                  AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                )
              }
              else -> {}
            }
          } else if (button is Button2) {
            when (it as ButtonId) {
              ButtonId.PTT -> app.toggleAudio()
              ButtonId.THREE_DOT -> pressTimer.onPress(app)
              else -> {}
            }
          } else if (button is MsiBleDevice && it == MsiButton.PTT) app.toggleAudio() else {}


        } ?: run {
          when {
            button.purpose == 0 -> app.toggleAudio()
            else -> pressTimer.onPress(app)
          }
        }
      }

    })
  }

  companion object
}
