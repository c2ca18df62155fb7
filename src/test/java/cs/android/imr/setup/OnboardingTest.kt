/*
 * Tests the onboarding screens. On a first run, MainActivity starts OnboardActivity, which shows a
 * welcome page and then one page per declared permission. Skipping a page moves on, and skipping
 * notifications also shows a prompt. At the end the screen finishes and reopens MainActivity. A
 * second test starts straight at the Bluetooth page through createBluetoothIntent and checks that
 * its task runs once the permissions are granted.
 */
package cs.android.imr.setup

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import app.ui.binding.FormBinding
import cs.android.imr.R
import cs.android.imr.ui.activities.MainActivity
import cs.android.imr.ui.activities.OnboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: OnboardActivity

    /**
     * Reads the title of the current page, so the test can record which page is showing after each
     * tap.
     */
    private fun title() = screen.findViewById<TextView>(R.id.dialog_title).text.toString()
    /**
     * Idling after the click lets the next page or prompt show before the following read.
     */
    private fun tap(id: Int) { screen.findViewById<TextView>(id).performClick(); ShadowLooper.idleMainLooper() }
    private fun confirmSkipPrompt() {
        // The prompt is found by its dialog fragment tag; the third button of its form confirms
        // the skip.
        FormBinding.bind(screen.supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT_TAG")!!.requireView()).thirdButton.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun firstRunShowsThePagesInOrderSkipsUndeclaredOnesAndReturnsToMain() {
        // Bluetooth is not declared: its page is left out
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).requestedPermissions =
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // With only RECORD_AUDIO and POST_NOTIFICATIONS declared, no Bluetooth page appears.
        // onboarded() is not called, so this is a first run and MainActivity hands over to
        // OnboardActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val start = shadowOf(main).nextStartedActivity
        assertEquals(OnboardActivity::class.java.name, start.component!!.className)
        // The onboarding screen is built from the very intent MainActivity sent, so any extras it
        // carries reach the screen.
        screen = Robolectric.buildActivity(OnboardActivity::class.java, start).setup().get()
        val seen = arrayListOf(title())
        // Confirm on the welcome page goes on to the microphone page.
        tap(R.id.btn_confirm)
        seen.add(title())
        tap(R.id.btn_cancel) // microphone: skipped at once
        seen.add(title())
        tap(R.id.btn_cancel) // battery
        seen.add(title())
        tap(R.id.btn_cancel) // notifications: a prompt tells what is lost
        confirmSkipPrompt()
        // Four titles in all, in page order: welcome, microphone, battery, notifications.
        assertEquals(listOf(R.string.onboard_welcome_title, R.string.onboard_mic_title, R.string.onboard_battery_title,
            R.string.onboard_notification_title).map(app::getString), seen)
        assertTrue(screen.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun bluetoothPageRequestsThePermissionsAndRunsTheCallerTask() {
        var done = false
        // The lambda passed to createBluetoothIntent sets done; the test later expects it to have
        // run once permission is granted.
        screen = Robolectric.buildActivity(OnboardActivity::class.java,
            OnboardActivity.createBluetoothIntent(app) { done = true }).setup().get()
        assertEquals(app.getString(R.string.onboard_bluetooth_title), title())
        tap(R.id.btn_confirm)
        val request = shadowOf(screen).lastRequestedPermission
        // Confirm asks for BLUETOOTH_SCAN and BLUETOOTH_CONNECT together, in that order.
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT), request.requestedPermissions.toList())
        // Robolectric records the request but gives no answer, so the test grants the permissions
        // and passes the result to the activity itself, with the same request code.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(2) { PackageManager.PERMISSION_GRANTED })
        assertTrue(done)
        assertTrue(screen.isFinishing)
    }
}
