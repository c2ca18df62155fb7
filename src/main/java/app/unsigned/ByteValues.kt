package app.unsigned

/**
 * Inline value class over a [UByte] with a few predefined values.
 */
@JvmInline
value class ByteValues(val value: UByte) {

    companion object {
        /**
         * Wraps 0u; the only predefined value visible outside the companion.
         */
        val ZERO = ByteValues(0u)

        private val TWO = ByteValues(2u)
        private val FOUR = ByteValues(4u)
        private val EIGHT = ByteValues(8u)
        private val SIXTEEN = ByteValues(16u)
    }
}
