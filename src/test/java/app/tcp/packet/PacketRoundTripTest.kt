/*
 * Round-trips a location through PacketBuilder and TcpPacketFactory. The built frame is checked
 * for its length prefix, CRC, encryption and session UUID, then its payload is decrypted back to a
 * protobuf Location. A changed byte or a different password must stop the read. Salt, password and
 * session UUID are global state and are set before each build.
 */
package app.tcp.packet

import app.comms.messages.LocationMessage
import app.crypto.AesCbcCipher
import app.voip.state.ChannelState
import cs.android.voip.comms.tcp.Control.Location
import io.ktor.utils.io.core.ByteReadPacket
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PacketRoundTripTest {

    /**
     * Strips the leading 4-byte length field, since the factory parses only what follows it.
     */
    private fun parse(frame: ByteArray) = TcpPacketFactory.parse(ByteReadPacket(frame.copyOfRange(4, frame.size)))

    @Test
    fun locationIsEncryptedOnTheWireAndParsesBack() {
        // Both tests set the same fixed salt before building, because encryption reads this
        // global.
        AesCbcCipher.salt = ByteArray(16) { it.toByte() }
        CommandPacket.setPassword("instance password")
        ChannelState.sessionUuid = UUID.randomUUID()

        val frame = PacketBuilder.location(51.5072, -0.1275, 12, 90f, 3.5f)
        // ByteBuffer reads big-endian, so the first four bytes must hold the whole frame's length,
        // prefix included.
        assertEquals(frame.size, java.nio.ByteBuffer.wrap(frame).int)

        val packet = parse(frame) as LocationMessage
        assertTrue(packet.isCrcValid() && packet.isEncrypted)
        assertEquals(ChannelState.sessionUuid, packet.uuid)
        // The payload differs from the raw bytes only because it comes back decrypted.
        assertFalse(packet.rawBytes().contentEquals(packet.payloadBytes()))
        val location = Location.parseFrom(packet.payloadBytes())
        // 51.5072 and -0.1275 come back as 51_507_200 and -127_500, that is, degrees times 1e6.
        assertEquals(51_507_200, location.latitude)
        assertEquals(-127_500, location.longitude)
        assertEquals(ChannelState.sessionUuid, location.locationUuid())

        // After one byte near the end is bumped, parse must return null rather than a packet.
        frame[frame.size - 6] = (frame[frame.size - 6] + 1).toByte()
        assertEquals(null, parse(frame))
    }

    @Test
    fun wrongPasswordCannotReadThePayload() {
        AesCbcCipher.salt = ByteArray(16) { it.toByte() }
        CommandPacket.setPassword("one")
        val frame = PacketBuilder.location(1.0, 2.0, 0, 0f, 0f)
        // The password changes after building, so payloadBytes must fail, which is checked through
        // runCatching.
        CommandPacket.setPassword("two")
        val packet = parse(frame)!!
        assertFalse(runCatching { packet.payloadBytes() }.isSuccess)
    }
}
