/*
 * Tests the connection setup screen and provides onboarded(), which other tests use to skip
 * onboarding. fill types a name, an address, an instance and a password into the four fields and
 * presses the submit button. The first test checks that a short password is refused, then follows
 * a valid submit through MainActivity and RadioService to a COMPLETE connection with a
 * ServerHarness. The second checks that the keyboard's Next action submits nothing.
 */
package cs.android.imr.setup

import android.Manifest
import android.net.ConnectivityManager
import android.os.PowerManager
import android.view.View
import android.view.inputmethod.EditorInfo
import app.tls2.ConnectionState
import com.google.android.material.textfield.TextInputLayout
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.RadioService
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.ui.activities.MainActivity
import cs.android.imr.ui.activities.SetupConnectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The state after onboarding: not the first run, microphone granted, battery optimisations off. */
fun onboarded() {
    val app = RuntimeEnvironment.getApplication()
    // Without these three settings, MainActivity would start OnboardActivity on launch, as
    // OnboardingTest shows.
    AppPreferences.getInstance().setFirstRun(false)
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
}

@RunWith(RobolectricTestRunner::class)
class SetupScreenTest {
    private lateinit var screen: SetupConnectionActivity

    /**
     * Each field is a TextInputLayout, so the error text is read from the layout and the typed
     * text from its editText.
     */
    private fun field(id: Int) = screen.findViewById<TextInputLayout>(id)

    /**
     * The arguments go to the field ids in the order shown: name to item_phone_layout, address to
     * item_name_layout, instance to item_email_layout and password to item_address_layout.
     */
    private fun fill(name: String, address: String, instance: String, password: String) {
        field(R.id.item_phone_layout).editText!!.setText(name)
        field(R.id.item_name_layout).editText!!.setText(address)
        field(R.id.item_email_layout).editText!!.setText(instance)
        field(R.id.item_address_layout).editText!!.setText(password)
        // The floating action button submits the form.
        screen.findViewById<View>(R.id.item_action_fab).performClick()
    }

    @Test
    fun connectRefusesShortPasswordThenOpensMainWhichConnects() {
        val harness = ServerHarness().start()
        try {
            onboarded()
            screen = Robolectric.buildActivity(SetupConnectionActivity::class.java).setup().get()
            // "short" has 5 characters, fewer than the 8 required, so the password field shows an
            // error and no activity is started.
            fill("Ann", "127.0.0.1:${harness.server.port}", "Default", "short")
            assertEquals("Password must be at least 8 characters", field(R.id.item_address_layout).error)
            assertNull(shadowOf(screen).nextStartedActivity)

            fill("Ann", "127.0.0.1:${harness.server.port}", "Default", harness.password)
            val main = shadowOf(screen).nextStartedActivity
            assertEquals(MainActivity::class.java.name, main.component!!.className)
            assertEquals("Ann", AppPreferences.getInstance().getName())
            val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
            // Launching MainActivity asks for RadioService; Robolectric only records that request.
            val start = shadowOf(activity).nextStartedService
            assertEquals(RadioService::class.java.name, start.component!!.className)
            // The service is built from that recorded intent and given a start command, as the
            // system would do.
            Robolectric.buildService(RadioService::class.java, start).create().startCommand(0, 1)
            // the system reports a validated network
            val cm = activity.getSystemService(ConnectivityManager::class.java)
            // Every network callback the app has registered is called with the active network,
            // taking the place of the system's network report.
            shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
            await("COMPLETE") { harness.client.connectionState == ConnectionState.COMPLETE }
        } finally {
            harness.stop()
        }
    }

    @Test
    fun keyboardNextOnThePasswordFieldKeepsTheSetupScreenOpen() {
        onboarded()
        screen = Robolectric.buildActivity(SetupConnectionActivity::class.java).setup().get()
        // The password field is focused first so that the editor action is applied to it.
        val password = field(R.id.item_address_layout).editText!!
        password.requestFocus()
        // the keyboard's action key: Next on the password field, which comes with no KeyEvent
        password.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        // Next is no submit: no field is checked and nothing opens
        assertNull(field(R.id.item_address_layout).error)
        // Neither the password error nor a started activity appears, so Next did not run the
        // submit checks.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
