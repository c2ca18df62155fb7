package app.control

import app.audio.facade.AudioFacade
import app.tls2.ConnectionState
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectionTest {
    private val harness = ServerHarness()

    @Before
    fun start() {
        harness.start()
    }

    @After
    fun stop() = harness.stop()

    @Test
    fun connectsAndReceivesChannelsAndPeers() {
        harness.connect()
        assertEquals(ConnectionState.COMPLETE, harness.client.connectionState)
        val peer = harness.peer("Bob")
        await("peer in list") { AudioFacade.audioController.getPeer(peer.uuid) != null }
        peer.close()
        await("peer gone") { AudioFacade.audioController.getPeer(peer.uuid) == null }
    }
}
