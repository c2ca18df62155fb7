/*
 * Robolectric tests of the app's push-to-talk audio against a ServerHarness. start grants the
 * recording permission, brings RadioService up and connects. It then waits for UDP and for a join
 * that starts the 16 kHz voice player. The PcmTrack shadow records, with their sample rates, every
 * AudioTrack write and play in static lists, which start clears, and the tests poll those lists
 * with await. The tests cover voice sent over UDP to a peer, a peer's voice played and shown,
 * audio under a wrong key ignored, tones both ways, spoken messages with muting, and a quick
 * second press.
 */
package app.audio

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioTrack
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.audio.facade.AudioFacade
import app.net.UuidUtils.toProtoBytes
import app.tcp.packet.PacketBuilder
import app.tcp.packet.ProxyChannelPacket
import app.tls2.ConnectionState
import app.util.splitBytes
import app.voip.packets.AudioPacket
import app.voip.packets.KeepAlivePacket
import app.voip.packets.UdpPacketFactory
import app.voip.state.AudioState
import app.voip.state.ChannelState
import cs.android.imr.RadioService
import cs.android.imr.stub.server.Frame
import cs.android.imr.testing.ServerHarness
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.voip.comms.tcp.Control
import cs.android.voip.comms.tcp.MessageType
import cs.android.voip.comms.tcp.textToSpeechMessage
import cs.android.voip.comms.tcp.tone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.sin

/**
 * Two clients in channel Alpha of the stand-in server: the app (RadioService, its own connection,
 * recorder and player) and a test-side peer of the harness speaking the protocol with the
 * project's packet classes (UDP: KeepAlivePacket, AudioPacket, UdpPacketFactory, Opus codec).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PttAudioTest.PcmTrack::class])
class PttAudioTest {
    /** AudioTrack as Robolectric's shadow, keeping the 16-bit samples each track is given. */
    @Implements(AudioTrack::class)
    class PcmTrack : ShadowAudioTrack() {
        /**
         * Replaces the native write: the written range is copied because the caller may reuse its
         * buffer, and size is returned so the player sees every sample accepted without blocking.
         */
        @Implementation
        protected fun native_write_short(data: ShortArray, offset: Int, size: Int, format: Int, blocking: Boolean): Int {
            written.add(track.sampleRate to data.copyOfRange(offset, offset + size))
            return size
        }

        /** The voice player starts after the recorder is set up, so from then a press captures. */
        @Implementation
        override fun play() {
            super.play()
            // The sample rate marks which track started, so start can wait for 16000, the voice
            // player.
            played.add(track.sampleRate)
        }

        /**
         * The real AudioTrack this shadow stands behind; its sampleRate tags each entry.
         */
        @field:RealObject
        private lateinit var track: AudioTrack

        companion object {
            /**
             * Static so the test reads what audio threads append, and copy-on-write so reading
             * while they add is allowed; entries outlive a test until start clears them.
             */
            val written = CopyOnWriteArrayList<Pair<Int, ShortArray>>()
            val played = CopyOnWriteArrayList<Int>()
        }
    }

    private val harness = ServerHarness()
    private lateinit var service: ServiceController<RadioService>
    /**
     * A datagram that never comes fails receive after ten seconds instead of hanging the test.
     */
    private val udp = DatagramSocket().apply { soTimeout = 10000 }
    /**
     * Name-based UUID from "Alpha", computed the same way in the other channel tests.
     */
    private val channel = UUID.nameUUIDFromBytes("Alpha".toByteArray())
    /**
     * The audio password used with Alpha, both by peer.talk and by AudioPacket.decode.
     */
    private val key = "alpha-audio-password"

    @Before
    fun start() {
        PcmTrack.written.clear()
        PcmTrack.played.clear()
        // Each sound the app plays through MediaPlayer reports a 100 ms length and no preparation
        // delay, so its cues finish.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        shadowOf(harness.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        harness.start()
        // RadioService wires the audio and opens UDP once the connection (made as it makes it) is COMPLETE.
        service = Robolectric.buildService(RadioService::class.java).create()
        harness.connect()
        // await polls the condition until it holds.
        await("UDP open") { service.get().udpClient.isRunning }
        // Joining as a tap in the channel tree does: the server acknowledges, the client starts its audio.
        ChannelState.channelUuid = channel
        harness.client.send(PacketBuilder.identity())
        // 16000 among the started rates means the voice player is running, which is the sign that
        // the join finished.
        await("joined with audio") { 16000 in PcmTrack.played }
    }

    @After
    fun stop() {
        AudioState.deafened = false // process-wide, like the app's other singletons
        service.destroy()
        harness.stop()
        udp.close()
    }

    /**
     * Any sample beyond ±1000 counts as sound; the test sine peaks at 8000.
     */
    private fun loud(samples: ShortArray) = samples.any { it > 1000 || it < -1000 }

    /**
     * Serialises the app's packet and reads it back as a harness Frame, so a peer can send it.
     */
    private fun proxy(packet: ProxyChannelPacket) = Frame.read(DataInputStream(ByteArrayInputStream(packet.toBytes())))

    @Test
    fun talkIsEncodedEncryptedAndRelayedToThePeer() {
        val peer = harness.peer("Bravo", channel = channel)
        // The test socket greets the server's UDP port as Bravo and takes the server's first
        // datagram back, so Bravo has an address before the app talks.
        val hello = KeepAlivePacket(peer.uuid, Control.UdpKeepAlive.getDefaultInstance()).encode()
        udp.send(DatagramPacket(hello, hello.size, InetSocketAddress("127.0.0.1", harness.server.udpPort)))
        udp.receive(DatagramPacket(ByteArray(4096), 4096))
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            var n = 0
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                try { Thread.sleep(10) } catch (e: InterruptedException) { } // a microphone's pace; joinRecordThread interrupts it
                // A 440 Hz sine at amplitude 8000 for 16 kHz; n runs on across reads, so frames
                // join without a gap. For example, n = 4 gives 8000 × sin(0.691) ≈ 5099.
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = (8000 * sin(n++ * 2 * Math.PI * 440 / 16000)).toInt().toShort()
                return sizeInShorts
            }
        })
        harness.app.audioController.startRecordThread()
        // Blocks for the first datagram the server relays to Bravo, up to ten seconds.
        val datagram = DatagramPacket(ByteArray(4096), 4096).also { udp.receive(it) }
        // The recorder is stopped before the checks, so its thread does not outlive the test.
        harness.app.audioController.joinRecordThread()
        val packet = UdpPacketFactory.parse(datagram) as AudioPacket
        // The datagram carries the sending session's UUID.
        assertEquals(ChannelState.sessionUuid, packet.uuid)
        val decoder = OpusDecoder().apply { initDecoder() }
        // Decrypts the payload with Alpha's UUID and password; the !! fails the test if it does
        // not decode, and the clear audio splits into frames.
        val frames = AudioPacket.decode(channel, packet, key, 0)!!.clearAudio.splitBytes()
        // One packet holds eight encoded frames.
        assertEquals(8, frames.size)
        // Decoding them with a fresh Opus decoder gives back the tone in at least one frame.
        assertTrue(frames.map { decoder.decode(it)!! }.any(::loud))
    }

    @Test
    fun peerTalkIsPlayedAndShownUntilItStops() {
        val peer = harness.peer("Bravo", channel = channel)
        // Bravo's audio is sent only once the app has him in Alpha.
        await("peer in channel") { AudioFacade.audioController.getPeer(peer.uuid)?.channelUuid == channel }
        peer.talk(channel, key)
        // The talk is shown first, then its PCM reaches the 16 kHz track, and the mark clears once
        // packets stop.
        await("shown talking") { AudioFacade.audioController.getPeer(peer.uuid)!!.transmittingVoice }
        await("talk played") { PcmTrack.written.any { it.first == 16000 && loud(it.second) } }
        await("talk ended") { !AudioFacade.audioController.getPeer(peer.uuid)!!.transmittingVoice }
    }

    @Test
    fun audioUnderAnotherKeyIsNotPlayed() {
        val peer = harness.peer("Bravo", channel = channel)
        await("peer in channel") { AudioFacade.audioController.getPeer(peer.uuid)?.channelUuid == channel }
        // Three packets under Bravo's password come before one under Alpha's.
        repeat(3) { peer.talk(channel, "bravo-audio-password") }
        peer.talk(channel, key)
        // Only the last packet's eight frames play; had the three wrong-key packets played, 32
        // frames would have been written, not 8.
        await("the good packet played") { PcmTrack.written.count { it.first == 16000 } >= 8 }
        assertEquals(8, PcmTrack.written.count { it.first == 16000 })
    }

    @Test
    fun toneFromThePeerIsPlayedAndOwnToneSent() {
        val peer = harness.peer("Bravo") // outside the channel, so no join tone plays
        peer.send(proxy(ProxyChannelPacket(channel, tone { sourceId = peer.uuid.toProtoBytes(); toneType = 1 })))
        // the long tone (type 1): 400 ms of 44.1 kHz stereo; join and reconnect tones are shorter
        await("tone played") { PcmTrack.written.any { it.first == 44100 && it.second.size == 35280 && loud(it.second) } }
        // Bravo now joins Alpha, so the app's own tone has a listener.
        peer.identity("Bravo", channel)
        await("peer in channel") { AudioFacade.audioController.getPeer(peer.uuid)?.channelUuid == channel }
        harness.app.startModeZero()
        // startModeZero makes the app send through the channel; Bravo's next channel frame is
        // addressed to Alpha.
        assertEquals(channel, peer.next(MessageType.PROXY_CHANNEL).uuid)
    }

    @Test
    fun spokenMessageIsSpokenUnlessDeafened() {
        val peer = harness.peer("Bravo", channel = channel)
        await("peer known") { AudioFacade.audioController.getPeer(peer.uuid) != null }
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Reports the speech engine ready, so the app's speak calls go through.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        val say = { text: String -> peer.send(proxy(ProxyChannelPacket(channel, textToSpeechMessage { sourceId = peer.uuid.toProtoBytes(); this.text = text }))) }
        val received = AtomicInteger()
        // Counts the TTS_RECEIVED broadcasts: one per message that arrives, spoken or not.
        LocalBroadcastManager.getInstance(harness.app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received.incrementAndGet() }
        }, IntentFilter("TTS_RECEIVED"))
        say("one")
        // The spoken text is the sender's name followed by the message.
        await("spoken") { tts.lastSpokenText == "Bravo, one" }
        harness.app.audioController.isMuted = true
        say("two")
        // Both messages arrived, but only the first was spoken once the controller was muted.
        await("received") { received.get() == 2 }
        assertEquals(listOf("Bravo, one"), tts.spokenTextList)
    }

    @Test
    fun secondPressWithinTheCueGapStillTalks() {
        val app = harness.app
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // no press for a while: the next one plays the start cue
        // The press is accepted while the start cue plays.
        assertTrue(app.toggleAudio())
        app.pauseAudio() // released during the cue, so its end starts no recording
        // pressed again at once, within 295 ms of the first press: no cue this time
        assertTrue(app.toggleAudio())
        // Allows up to five seconds for the recorder to start.
        await("second press captures", seconds = 5) { app.audioController.isCapturing }
        app.pauseAudio()
    }
}
