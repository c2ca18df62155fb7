package app.io

import io.ktor.utils.io.core.ByteReadPacket
import java.nio.ByteBuffer

/** Reader over one received frame (type byte onward). */
typealias PacketBuffer = ByteReadPacket

fun ByteBuffer.toPacketBuffer(): PacketBuffer = ByteReadPacket(this)
