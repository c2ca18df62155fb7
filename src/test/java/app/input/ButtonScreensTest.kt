package app.input

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio2.SoundEffects
import app.buttons2.ButtonScanFragment
import app.tls2.ConnectionState
import app.voip.state.ChannelState
import cs.android.imr.ImrApp
import cs.android.imr.R
import cs.android.imr.ui.activities.SettingsActivity
import io.flic.flic2libandroid.Flic2Manager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** Settings > PTT Inputs: the button screens, driven by their own views; "talking" is ImrApp's audio state. */
@RunWith(RobolectricTestRunner::class)
class ButtonScreensTest {
    private val app = RuntimeEnvironment.getApplication() as ImrApp
    private val talking = CopyOnWriteArrayList<Boolean>()
    private lateinit var activity: SettingsActivity

    @Before
    fun joined() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
        shadowOf(app as Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        app.audioController.bluetoothHeadsetHandler = app.bluetoothHeadsetHandler
        SoundEffects.audioController = app.audioController
        app.tlsConnector.connectionState = ConnectionState.COMPLETE
        ChannelState.channelUuid = UUID.randomUUID()
        app.addListener(object : ImrApp.AudioStateListener {
            override fun onAudioStateChanged(isTalking: Boolean) { talking += isTalking }
        })
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        open("PTT inputs")
    }

    @After
    fun left() {
        app.tlsConnector.connectionState = ConnectionState.DISCONNECTED
        ChannelState.channelUuid = null
    }

    private fun open(title: String) {
        fun PreferenceGroup.all(): List<Preference> = (0 until preferenceCount).map { getPreference(it) }.flatMap { if (it is PreferenceGroup) it.all() else listOf(it) }
        fragment<PreferenceFragmentCompat>().preferenceScreen.all().first { it.title == title }.performClick()
        ShadowLooper.idleMainLooper()
    }

    private inline fun <reified T> fragment() = activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    private fun RecyclerView.rows() = also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }

    @Test
    fun scanPairsAFlic2ButtonSetToPttItTalksAndRemoveDropsIt() {
        open("BLE buttons")
        val screen = fragment<ButtonScanFragment>().requireView()
        screen.findViewById<android.view.View>(R.id.scan_button).performClick()
        val flic = Flic2Manager.getInstance().advertise("80:E4:DA:70:00:01", "F2-0001", 80)!!
        ShadowLooper.idleMainLooper()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val row = list.rows().single()
        val purpose = row.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.button_purpose).editText as AutoCompleteTextView
        assertEquals(listOf("Tone", "80%"), listOf(purpose.text.toString(), row.findViewById<TextView>(R.id.button_battery).text.toString()))
        purpose.setText("PTT", false)
        purpose.onItemClickListener.onItemClick(null, null, 0, 0)
        flic.press(true)
        flic.press(false)
        assertEquals(listOf(true, false), talking.toList())
        row.findViewById<android.view.View>(R.id.button_remove).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, list.rows().size)
    }
}
