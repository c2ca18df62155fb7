/*
 * Control packet the client sends, built from a message type and payload.
 */
package app.tcp.base

import app.tcp.packet.CommandPacket
import cs.android.voip.comms.tcp.MessageType

abstract class DataPacket(type: MessageType, payload: ByteArray) : CommandPacket(type, payload)
