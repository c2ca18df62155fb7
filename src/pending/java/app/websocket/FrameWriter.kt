package app.websocket

import Q7.a_2
import Q7.f_2
import R7.d_2
import R7.e_2
import R7.g_2
import java.io.Closeable
import java.io.IOException
import java.util.Random

/**
 * WebSocket frame writer.
 *
 * Frames are masked with a random key only when [isClient] is true.
 */
class FrameWriter(
  private val isClient: Boolean,
  private val sink: e_2,
  private val random: Random,
  private val compress: Boolean,
  private val clientNoContextTakeover: Boolean,
  private val minimumDeflateSize: Long
) : Closeable {
  private val messageBuffer = d_2()
  private val sinkBuffer = sink.c()
  private val maskKey: ByteArray? = if (isClient) ByteArray(4) else null
  private val maskCursor: d_2.a_2? = if (isClient) d_2.a_2() else null
  private var messageDeflater: a_2? = null
  private var closed = false

  /**
   * @throws IOException if this writer has been closed or writing to [sink] fails.
   */
  @Throws(IOException::class)
  fun writePing(payload: g_2) {
    writeControlFrame(9, payload)
  }

  /**
   * @throws IOException if this writer has been closed or writing to [sink] fails.
   */
  @Throws(IOException::class)
  fun writePong(payload: g_2) {
    writeControlFrame(10, payload)
  }

  /**
   * Close the web socket by sending a close frame.
   *
   * @param code Status code or `0`.
   * @param reasonBytes Reason for closing connection or null
   * @throws IOException if this writer has been closed or writing to [sink] fails.
   */
  @Throws(IOException::class)
  fun close(code: Int, reasonBytes: g_2?) {
    var payload = g_2.i
    // With no code and no reason, the close frame has an empty payload.
    if (code != 0 || reasonBytes != null) {
      if (code != 0) f_2.a.c(code)
      val buffer = d_2()
      buffer.writeShort(code)
      if (reasonBytes != null) {
        buffer.c0(reasonBytes)
      }
      payload = buffer.O0()
    }

    try {
      writeControlFrame(8, payload)
    } finally {
      // Set even when the write throws, so every later write fails with "closed" instead of
      // sending after a close frame.
      closed = true
    }
  }

  @Throws(IOException::class)
  private fun writeControlFrame(opcode: Int, payload: g_2) {
    if (closed) throw IOException("closed")

    val length = payload.B().toLong()
    // Control frames carry their length only in the 7-bit field with no extended length, so 125
    // bytes is the largest payload that fits.
    require(length <= 125L) { "Payload size must be less than or equal to 125" }

    // 0x80 sets the final-fragment bit, so each control frame is sent whole.
    sinkBuffer.writeByte(0x80 or opcode)

    if (isClient) {
      sinkBuffer.writeByte(length.toInt() or 0x80)
      random.nextBytes(maskKey!!)
      sinkBuffer.write(maskKey)

      if (length > 0L) {
        val payloadStart = sinkBuffer.V0()
        sinkBuffer.c0(payload)
        sinkBuffer.L0(maskCursor!!)
        // The cursor starts at the payload's first byte so the header and mask key already in the
        // buffer are skipped.
        maskCursor.i(payloadStart)
        f_2.a.b(maskCursor, maskKey)
        maskCursor.close()
      }
    } else {
      sinkBuffer.writeByte(length.toInt())
      sinkBuffer.c0(payload)
    }

    sink.flush()
  }

  /**
   * Writes a message frame, compressing it when compression is enabled and the message is at
   * least [minimumDeflateSize] bytes long.
   */
  @Throws(IOException::class)
  fun writeMessageFrame(type: Int, messageData: g_2) {
    if (closed) throw IOException("closed")
    messageBuffer.c0(messageData)
    var b0 = 0x80 or type
    // The threshold is checked against the uncompressed size, while the header below carries the
    // compressed length.
    if (compress && messageData.B() >= minimumDeflateSize) {
      // Created on the first compressed message and reused for later ones.
      val deflater = this.messageDeflater ?: a_2(clientNoContextTakeover).also { this.messageDeflater = it }
      deflater.a(messageBuffer)
      // Mark the frame as compressed.
      b0 = b0 or 0x40
    }
    val dataLength = messageBuffer.V0()
    sinkBuffer.writeByte(b0)
    var b1 = if (isClient) 0x80 else 0
    // Lengths up to 125 fit in the second byte; 126 adds a 2-byte length and 127 an 8-byte one. A
    // 300-byte message gives 0x7e, then 0x012C.
    when {
      dataLength <= 125L -> {
        sinkBuffer.writeByte(b1 or dataLength.toInt())
      }
      dataLength <= 65535L -> {
        b1 = b1 or 0x7e
        sinkBuffer.writeByte(b1)
        sinkBuffer.writeShort(dataLength.toInt())
      }
      else -> {
        b1 = b1 or 0x7f
        sinkBuffer.writeByte(b1)
        sinkBuffer.f1(dataLength)
      }
    }

    if (isClient) {
      // A new random key is drawn for each frame.
      random.nextBytes(maskKey!!)
      sinkBuffer.write(maskKey)
      if (dataLength > 0L) {
        messageBuffer.L0(maskCursor!!)
        maskCursor.i(0L)
        f_2.a.b(maskCursor, maskKey)
        maskCursor.close()
      }
    }

    sinkBuffer.A(messageBuffer, dataLength)

    sink.w()
  }

  override fun close() {
    val deflater = messageDeflater
    deflater?.close()

    // The sink is left open.
  }
}
