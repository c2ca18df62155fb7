/*
 * Covers the ways a connection file reaches the app: opening it with ACTION_VIEW, picking it from
 * the setup screen's spinner, and the LOAD_AND_CONFIGURE and LOAD_CONFIG broadcasts. A
 * RECORD_VOLUME broadcast for gain is covered too. writeInfo builds the JSON file with both
 * bundled certificates Base64-encoded. broadcast sends an app action and idles the looper so the
 * receiver has run before the asserts.
 */
package cs.android.imr.setup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.ui.activities.MainActivity
import cs.android.imr.ui.activities.SetupConnectionActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A connection file (".info") for the bundled certificates, written to [file]. */
fun writeInfo(file: File, server: String = "127.0.0.1", port: Int = 6000, instance: String = "Site") = file.apply {
    // Creates missing parent directories, since files go into cache and external dirs that may not
    // exist yet.
    parentFile!!.mkdirs()
    // NO_WRAP keeps each Base64 value on one line, with no line breaks inside the JSON string.
    fun b64(path: String) = Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
    // The keys written here are server, port, instance, the client certificate password, and both
    // certificates; port is stored as a JSON number.
    writeText(JSONObject().put("server", server).put("port", port).put("instance", instance)
        .put("clientCertificatePassword", "CLIENT_CERTIFICATE_PASSWORD")
        .put("clientCertificate", b64("src/main/res/raw/client.p12"))
        .put("serverCertificate", b64("src/main/res/raw/server.cer")).toString())
}

@RunWith(RobolectricTestRunner::class)
class ConfigFileTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = AppPreferences.getInstance()

    init {
        // Adds an external storage directory before the tests use externalMediaDirs and
        // getExternalFilesDir.
        ShadowEnvironment.addExternalDir("storage")
    }

    /**
     * Prefixes the action with cs.android.imr.action. Boolean extras go in as booleans, and every
     * other value must be a String, since it is cast.
     */
    private fun broadcast(action: String, vararg extras: Pair<String, Any>) {
        val intent = Intent("cs.android.imr.action.$action")
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        app.sendBroadcast(intent)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun viewingAnInfoFileOpensSetupFilledFromIt() {
        onboarded()
        prefs.setConnectionSetup(true)
        // Port 7000 differs from writeInfo's default, so the form is shown to take the file's
        // value.
        val file = writeInfo(File(app.cacheDir, "field site.info"), port = 7000)
        val view = Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
        val main = Robolectric.buildActivity(MainActivity::class.java, view).setup().get()
        // Viewing a file clears the connection-setup flag, even though it was set just before.
        assertFalse(prefs.isConnectionSetup())
        val setup = shadowOf(main).nextStartedActivity
        assertEquals(SetupConnectionActivity::class.java.name, setup.component!!.className)
        // The intent MainActivity started is fed to SetupConnectionActivity. The address field
        // then reads server:port, and the title is built from instance.
        val screen = Robolectric.buildActivity(SetupConnectionActivity::class.java, setup).setup().get()
        assertEquals("127.0.0.1:7000", screen.findViewById<TextInputLayout>(R.id.item_name_layout).editText!!.text.toString())
        assertEquals("Instance: Site", screen.findViewById<TextView>(R.id.form_title).text.toString())
        // The file's client certificate is written out, and the stored path points to an existing
        // file.
        assertTrue(File(prefs.getClientCertificate()).exists())
    }

    @Test
    fun loadFileRefusesAMalformedFileAndAddsAGoodOne() {
        val screen = Robolectric.buildActivity(SetupConnectionActivity::class.java).setup().get()
        val spinner = screen.findViewById<Spinner>(R.id.item_immunization)
        fun pick(file: File) {
            // Each pick starts the file picker through this spinner item.
            spinner.setSelection(2) // "Load File..."
            ShadowLooper.idleMainLooper()
            val picker = shadowOf(screen).nextStartedActivityForResult
            shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            ShadowLooper.idleMainLooper()
        }
        // A file holding only server is refused with a toast, and the spinner keeps its three
        // items.
        pick(File(app.cacheDir, "bad.info").apply { writeText("{\"server\": \"x\"}") })
        assertEquals("Failed to import file", ShadowToast.getTextOfLatestToast())
        assertEquals(3, spinner.count)
        pick(writeInfo(File(app.cacheDir, "depot.info")))
        // The new entry is named after the file, capitalized: depot.info becomes Depot, and it is
        // selected.
        assertEquals("Depot", spinner.selectedItem.toString())
        assertEquals("127.0.0.1:6000", screen.findViewById<TextInputLayout>(R.id.item_name_layout).editText!!.text.toString())
    }

    @Test
    fun loadAndConfigureAppliesTheFileAndPassword() {
        // placed in the external media dir, the file is moved to the app's external files dir
        val placed = writeInfo(File(app.externalMediaDirs.first(), "mdm.info"), server = "10.0.0.5", port = 8443)
        // LOAD_AND_CONFIGURE reads the file by name from the media dir and takes the packet
        // password from the broadcast.
        broadcast("LOAD_AND_CONFIGURE", "FILENAME" to "mdm.info", "PASSWORD" to "instance-password")
        // The file is moved: gone from the media dir, present in the external files dir.
        assertFalse(placed.exists())
        assertTrue(File(app.getExternalFilesDir(null), "mdm.info").exists())
        assertEquals("10.0.0.5", prefs.getServerAddress())
        assertEquals(8443, prefs.getServerPort())
        assertEquals("Site", prefs.getInstanceName())
        assertEquals("instance-password", prefs.getPacketPassword())
        assertEquals("CLIENT_CERTIFICATE_PASSWORD", prefs.getClientCertificatePassword())
        assertTrue(File(prefs.getServerCertificate()).exists())
        // Address, port, instance, both passwords and the server certificate are applied, and
        // setup is marked done.
        assertTrue(prefs.isConnectionSetup())
    }

    @Test
    fun loadConfigAppliesTheFileAndClearsThePassword() {
        // Values are preset so that LOAD_CONFIG is seen to overwrite them.
        prefs.setPacketPassword("old-password")
        prefs.setConnectionSetup(true)
        writeInfo(File(app.getExternalFilesDir(null), "mdm.info"))
        // LOAD_CONFIG reads the file already in the external files dir and passes no password.
        broadcast("LOAD_CONFIG", "FILENAME" to "mdm.info")
        assertEquals("127.0.0.1", prefs.getServerAddress())
        assertEquals("", prefs.getPacketPassword())
        // With no password given, the stored one becomes empty and the setup flag is reset.
        assertFalse(prefs.isConnectionSetup())
    }

    @Test
    fun recordVolumeMutesTheGain() {
        broadcast("RECORD_VOLUME", "MUTED" to true)
        // Muted sets manual gain to 0.0 and unmuted to 1.0; a delta of 0.0 demands exact values.
        assertEquals(0.0, prefs.getManualGain(), 0.0)
        broadcast("RECORD_VOLUME", "MUTED" to false)
        assertEquals(1.0, prefs.getManualGain(), 0.0)
    }
}
