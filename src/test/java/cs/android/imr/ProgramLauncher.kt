package cs.android.imr

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.PowerManager
import app.tls2.ConnectionState
import com.google.android.material.tabs.TabLayout
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The README's start command: runs the program the way Android starts it, under Robolectric (ImrApp
 * from the manifest, then the launcher activity, then the service it starts), with the server
 * setting on the stand-in server given by -Dserver.port (and -Dserver.password), and prints what
 * the screen shows. Not a test of its own (surefire's default patterns skip this name).
 */
@RunWith(RobolectricTestRunner::class)
class ProgramLauncher {
    @Test
    fun run() {
        AppPreferences.getInstance().apply {
            setServerAddress("127.0.0.1")
            setServerPort(System.getProperty("server.port")!!.toInt())
            setPacketPassword(System.getProperty("server.password", "PASSWORD"))
        }
        val screen = launch()
        await("connection", 30) { (screen.application as ImrApp).tlsConnector.connectionState == ConnectionState.COMPLETE }
        val tabs = screen.findViewById<TabLayout>(R.id.tab_layout)
        await("tabs") { tabs.isShown }
        tabs.getTabAt(2)!!.select()
        val texts = ArrayList<String>()
        await("channel list") { texts.clear(); StartTest.collectTexts(screen.window.decorView, texts); texts.size > 8 }
        println("== ${screen.javaClass.simpleName}, connection ${(screen.application as ImrApp).tlsConnector.connectionState}")
        texts.forEach { println("  $it") }
    }

    companion object {
        /** The RadioService the last [launch] started. */
        lateinit var service: ServiceController<RadioService>

        /** The user has set up the connection and granted the permissions onboarding asks for. */
        fun launch(): MainActivity {
            val app = RuntimeEnvironment.getApplication()
            AppPreferences.getInstance().apply {
                setFirstRun(false)
                setConnectionSetup(true)
            }
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .setIgnoringBatteryOptimizations(app.packageName, true)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val service = shadowOf(app).nextStartedService
            this.service = Robolectric.buildService(RadioService::class.java, service).create().startCommand(0, 1)
            // The system reports the network the service registered for.
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
            return activity
        }
    }
}
