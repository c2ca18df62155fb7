/*
 * Checks that AppPreferences stores its settings, so that a second initialize builds a new
 * instance that reads them back. It also checks that initialize copies the stored name and last
 * channel into ChannelState.
 */
package cs.android.imr

import android.graphics.Color
import app.voip.state.ChannelState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    @Test
    fun settingsAreReadBackByANewInstance() {
        val context = RuntimeEnvironment.getApplication()
        AppPreferences.initialize(context)
        val first = AppPreferences.getInstance()
        // Defaults before anything is written: port 443, light grey color and no channel.
        assertEquals(443, first.getServerPort())
        assertEquals(Color.parseColor("#D3D3D3"), first.getColor())
        assertNull(first.getChannelUuid())
        val channel = UUID.randomUUID()
        first.setServerAddress("127.0.0.1")
        first.setServerPort(6000)
        first.setInstanceName("site")
        first.setName("Ann")
        first.setColor(Color.RED)
        first.setAvatar(4)
        first.setLastChannelJoined(channel)

        // Initializing again replaces the singleton. assertNotSame shows the values come from
        // storage, not from the old object's fields.
        AppPreferences.initialize(context)
        val second = AppPreferences.getInstance()
        assertNotSame(first, second)
        assertEquals("127.0.0.1", second.getServerAddress())
        assertEquals(6000, second.getServerPort())
        assertEquals("site", second.getInstanceName())
        assertEquals("Ann", second.getName())
        assertEquals(Color.RED, second.getColor())
        assertEquals(4, second.getAvatar())
        assertEquals(channel, second.getChannelUuid())
        // initialize hands the stored identity to the session state
        assertEquals("Ann", ChannelState.userName)
        assertEquals(channel, ChannelState.lastChannelJoined)
    }
}
