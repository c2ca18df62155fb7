package app.websocket

import okhttp3.internal.ws.MessageDeflater
import okhttp3.internal.ws.WebSocketProtocol
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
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
  private val sink: BufferedSink,
  private val random: Random,
  private val compress: Boolean,
  private val clientNoContextTakeover: Boolean,
  private val minimumDeflateSize: Long
) : Closeable {
  private val messageBuffer = Buffer()
  private val sinkBuffer = sink.buffer
  private val maskKey: ByteArray? = if (isClient) ByteArray(4) else null
  private val maskCursor: Buffer.UnsafeCursor? = if (isClient) Buffer.UnsafeCursor() else null
  private var messageDeflater: MessageDeflater? = null
  private var closed = false

  /**
   * @throws IOException if this writer has been closed or writing to [sink] fails.
   */
  @Throws(IOException::class)
  fun writePing(payload: ByteString) {
    writeControlFrame(9, payload)
  }

  /**
   * @throws IOException if this writer has been closed or writing to [sink] fails.
   */
  @Throws(IOException::class)
  fun writePong(payload: ByteString) {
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
  fun close(code: Int, reasonBytes: ByteString?) {
    var payload = ByteString.EMPTY
    // With no code and no reason, the close frame has an empty payload.
    if (code != 0 || reasonBytes != null) {
      if (code != 0) WebSocketProtocol.validateCloseCode(code)
      val buffer = Buffer()
      buffer.writeShort(code)
      if (reasonBytes != null) {
        buffer.write(reasonBytes)
      }
      payload = buffer.readByteString()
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
  private fun writeControlFrame(opcode: Int, payload: ByteString) {
    if (closed) throw IOException("closed")

    val length = payload.size.toLong()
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
        val payloadStart = sinkBuffer.size
        sinkBuffer.write(payload)
        sinkBuffer.readAndWriteUnsafe(maskCursor!!)
        // The cursor starts at the payload's first byte so the header and mask key already in the
        // buffer are skipped.
        maskCursor.seek(payloadStart)
        WebSocketProtocol.toggleMask(maskCursor, maskKey)
        maskCursor.close()
      }
    } else {
      sinkBuffer.writeByte(length.toInt())
      sinkBuffer.write(payload)
    }

    sink.flush()
  }

  /**
   * Writes a message frame, compressing it when compression is enabled and the message is at
   * least [minimumDeflateSize] bytes long.
   */
  @Throws(IOException::class)
  fun writeMessageFrame(type: Int, messageData: ByteString) {
    if (closed) throw IOException("closed")
    messageBuffer.write(messageData)
    var b0 = 0x80 or type
    // The threshold is checked against the uncompressed size, while the header below carries the
    // compressed length.
    if (compress && messageData.size >= minimumDeflateSize) {
      // Created on the first compressed message and reused for later ones.
      val deflater = this.messageDeflater ?: MessageDeflater(clientNoContextTakeover).also { this.messageDeflater = it }
      deflater.deflate(messageBuffer)
      // Mark the frame as compressed.
      b0 = b0 or 0x40
    }
    val dataLength = messageBuffer.size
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
        sinkBuffer.writeLong(dataLength)
      }
    }

    if (isClient) {
      // A new random key is drawn for each frame.
      random.nextBytes(maskKey!!)
      sinkBuffer.write(maskKey)
      if (dataLength > 0L) {
        messageBuffer.readAndWriteUnsafe(maskCursor!!)
        maskCursor.seek(0L)
        WebSocketProtocol.toggleMask(maskCursor, maskKey)
        maskCursor.close()
      }
    }

    sinkBuffer.write(messageBuffer, dataLength)

    sink.emit()
  }

  override fun close() {
    val deflater = messageDeflater
    deflater?.close()

    // The sink is left open.
  }
}
