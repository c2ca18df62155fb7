/*
 * Encodes a range of characters into a ktor Output by writing straight into its head buffers, and
 * returns the number of bytes produced. The suppression allows calls to ktor's internal
 * encodeImpl, encodeComplete and prepareWriteHead. The main loop encodes into the current head and
 * asks for more space until the input is used up. After that, flushRemaining drains what the
 * encoder still holds. Each phase calls afterHeadWrite in finally, so the head is committed even
 * if encoding throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.codec

import io.ktor.utils.io.charsets.encodeComplete
import io.ktor.utils.io.charsets.encodeImpl
import io.ktor.utils.io.core.Output
import io.ktor.utils.io.core.internal.prepareWriteHead
import java.nio.charset.CharsetEncoder

fun CharsetEncoder.encodeInto(destination: Output, input: CharSequence, inputOffset: Int, inputEndIndex: Int): Int {
	// An empty or inverted range returns 0 without touching the destination.
	if (inputOffset >= inputEndIndex) return 0

	var output = destination.prepareWriteHead(1, null)
	var bytesWritten = 0
	try {
		var offset = inputOffset
		while (true) {
			val outputRemainingBefore = output.limit - output.writePosition
			val r = encodeImpl(input, offset, inputEndIndex, output)
			check(r >= 0)
			val outputRemainingAfter = output.limit - output.writePosition

			offset += r
			// Bytes are counted from the drop in free space, so with limit 100 and writePosition
			// going from 40 to 55, 60 minus 45 gives 15.
			bytesWritten += outputRemainingBefore - outputRemainingAfter

			val desiredCapacity = when {
				offset >= inputEndIndex -> 0
				// When no character was consumed, at least 8 free bytes are requested instead of 1
				// before retrying.
				r == 0 -> 8
				else -> 1
			}

			if (desiredCapacity > 0) {
				output = destination.prepareWriteHead(desiredCapacity, output)
				continue
			}

			break
		}
	} finally {
		destination.afterHeadWrite()
	}

	return bytesWritten + flushRemaining(this, destination)
}

// Flushes the encoder's pending output into destination and returns the number of bytes written.
private fun flushRemaining(encoder: CharsetEncoder, destination: Output): Int {
	var output = destination.prepareWriteHead(1, null)


	return try {
		var bytesFlushed = 0
		var limit = 1
		while (true) {
			val outputRemainingBefore = output.limit - output.writePosition
			// encodeComplete returning false means output is still pending, so another buffer is requested.
			limit = if (encoder.encodeComplete(output)) 0 else limit + 1
			val outputRemainingAfter = output.limit - output.writePosition

			bytesFlushed += outputRemainingBefore - outputRemainingAfter

			// The loop ends only once encodeComplete reports true, with a fresh one-byte head
			// requested between attempts.
			if (limit <= 0) {
				break
			}

			output = destination.prepareWriteHead(1, output)
		}

		bytesFlushed
	} finally {
		destination.afterHeadWrite()
	}
}
