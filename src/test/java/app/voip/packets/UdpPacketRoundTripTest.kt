/*
 * Encodes an audio packet and a keep-alive and parses each one the way a received datagram
 * arrives. The test checks CRC, decryption with the channel password, and how altered bytes are
 * handled.
 */
package app.voip.packets

import app.voip.state.ChannelState
import java.net.DatagramPacket
import java.util.UUID
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UdpPacketRoundTripTest {

    /** As received: the datagram sits at the start of a larger receive buffer. */
    private fun receive(bytes: ByteArray) = UdpPacketFactory.parse(DatagramPacket(bytes.copyOf(1500), 1500))

    @Test
    fun audioPacketParsesBackAndDecrypts() {
        val channel = UUID.randomUUID()
        val audio = ByteArray(40) { it.toByte() }
        // The same channel, password and 4 must be passed again to decode for the audio to come
        // back.
        val bytes = AudioPacket(UUID.randomUUID(), channel, 3, audio, "channel pw", 4, ByteArray(12) { 1 }).encode()

        // The receive helper pads the bytes to 1500, so parse has to find the packet's end itself
        // rather than use the buffer length.
        val packet = receive(bytes) as AudioPacket
        assertEquals(true, packet.crcValid)
        val payload = AudioPacket.decode(channel, packet, "channel pw", 4)!!
        assertEquals(3.toShort(), payload.channelNo)
        assertArrayEquals(audio, payload.clearAudio)
        // decode returns null, without throwing, when the password differs.
        assertNull(AudioPacket.decode(channel, packet, "other", 4))

        // Bumping one byte still parses, but the packet reports a failed CRC.
        bytes[30] = (bytes[30] + 1).toByte()
        assertEquals(false, receive(bytes)!!.crcValid)
        // Setting byte 3 to 2 makes parse reject the datagram outright with null.
        bytes[3] = 2
        assertNull(receive(bytes))
    }

    @Test
    fun keepAliveFromBuilderParsesBack() {
        ChannelState.sessionUuid = UUID.randomUUID()
        val packet = receive(UdpPacketBuilder.buildKeepAlive()) as KeepAlivePacket
        assertEquals(true, packet.crcValid)
        assertEquals(ChannelState.sessionUuid, packet.uuid)
        // The keep-alive's padding length varies between builds but must lie within 2..39 bytes.
        assertTrue(packet.keepAlive.padding.size() in 2..39)
    }
}
