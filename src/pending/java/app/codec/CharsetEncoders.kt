package app.codec

import java.nio.charset.CharsetEncoder
import x6.EncoderOutput
import y6.prepareWrite

fun CharsetEncoder.encodeInto(destination: EncoderOutput, input: CharSequence, inputOffset: Int, inputEndIndex: Int): Int {
	// An empty range writes nothing and skips the flush.
	if (inputOffset >= inputEndIndex) return 0

	var output = prepareWrite(destination, 1, null)
	var bytesWritten = 0
	try {
		var offset = inputOffset
		while (true) {
			val outputRemainingBefore = output.limit - output.position
			val r = encodeChunk(this, input, offset, inputEndIndex, output)
			check(r >= 0)
			val outputRemainingAfter = output.limit - output.position

			offset += r
			// Bytes written equal the drop in remaining space, e.g. 10 before and 4 after gives 6.
			bytesWritten += outputRemainingBefore - outputRemainingAfter

			val desiredCapacity = when {
				offset >= inputEndIndex -> 0
				// Zero characters consumed means the buffer could not hold the next sequence, so
				// ask for at least 8 bytes.
				r == 0 -> 8
				else -> 1
			}

			if (desiredCapacity > 0) {
				output = prepareWrite(destination, desiredCapacity, output)
				continue
			}

			break
		}
	} finally {
		destination.afterWrite()
	}

	return bytesWritten + flushRemaining(this, destination)
}

// Flushes the encoder's pending output into destination and returns the number of bytes written.
private fun flushRemaining(encoder: CharsetEncoder, destination: EncoderOutput): Int {
	var output = prepareWrite(destination, 1, null)


	return try {
		var bytesFlushed = 0
		var limit = 1
		while (true) {
			val outputRemainingBefore = output.limit - output.position
			// flush returning false means output is still pending, so another buffer is requested.
			limit = if (flush(encoder, output)) 0 else limit + 1
			val outputRemainingAfter = output.limit - output.position

			bytesFlushed += outputRemainingBefore - outputRemainingAfter

			if (limit <= 0) {
				break
			}

			output = prepareWrite(destination, 1, output)
		}

		bytesFlushed
	} finally {
		destination.afterWrite()
	}
}
