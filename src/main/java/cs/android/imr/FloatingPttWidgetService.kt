/*
 * Keeps a floating PTT widget on screen while the service runs. onCreate builds the view under a
 * theme from AppVersionFormatter.formatVersion(), then subscribes to a local tones broadcast and
 * to AppVersionFormatter changes. Each change rebuilds the view, and onDestroy unsubscribes before
 * destroying it.
 */
package cs.android.imr

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.provider.Settings
import androidx.appcompat.view.ContextThemeWrapper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.theme.AppVersionFormatter
import app.util2.ServiceChecker
import widget.FloatingPttWidgetView

class FloatingPttWidgetService : Service() {
  /**
   * Assigned by createWidgetView, which onCreate calls before registering either callback, so both
   * callbacks can use it.
   */
  private lateinit var floatingPttWidgetView: FloatingPttWidgetView

  private val tonesReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      if (intent != null) {
        // A missing extra reads as false, which turns tones off.
        val enabled = intent.getBooleanExtra("TONES_ENABLED", false)

        floatingPttWidgetView.setTonesEnabled(enabled)
      }
    }
  }

  private val pttListener: AppVersionFormatter.Listener =
    object : AppVersionFormatter.Listener {
      override fun onChanged() {
        // The old view is destroyed before the field is replaced by one built under the current
        // theme.
        floatingPttWidgetView.destroy()
        createWidgetView()
      }
    }

  private fun createWidgetView() {
    val appContext = applicationContext

    val widgetContext = ContextThemeWrapper(
      appContext,
      AppVersionFormatter.formatVersion()
    )

    floatingPttWidgetView = FloatingPttWidgetView(widgetContext)
  }

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onCreate() {
    super.onCreate()

    createWidgetView()

    LocalBroadcastManager.getInstance(this)
      .registerReceiver(tonesReceiver, IntentFilter("TONES_ENABLED_ACTION"))
    AppVersionFormatter
      .addListener(pttListener)
  }

  /**
   * Unsubscribing first stops callbacks from touching the view after it is destroyed.
   */
  override fun onDestroy() {
    AppVersionFormatter
      .removeListener(pttListener)
    LocalBroadcastManager.getInstance(this)
      .unregisterReceiver(tonesReceiver)
    floatingPttWidgetView.destroy()

    super.onDestroy()
  }

  companion object {
    fun startIfAllowed(context: Context) {
      // Starts only when the background widget setting is on, overlays are allowed, and the
      // service is not already running.
      if (AppPreferences.getInstance()
          .isBackgroundFloatingPttEnabled()
        && Settings.canDrawOverlays(context)
        && !ServiceChecker.isServiceRunning(context, FloatingPttWidgetService::class.java)
      ) {
        val intent = Intent(context, FloatingPttWidgetService::class.java)

        context.startService(intent)
      }
    }

    fun stop(context: Context) {
      if (ServiceChecker.isServiceRunning(context, FloatingPttWidgetService::class.java)) {
        val intent = Intent(context, FloatingPttWidgetService::class.java)

        context.stopService(intent)
      }
    }
  }
}
