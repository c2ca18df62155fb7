package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * Coordinates are whole Ints here, while Location stores them as Float.
 */
class PointOfInterestBuilder private constructor(
    private val builder: Control.PointOfInterest.Builder
) {
    fun build(): Control.PointOfInterest =
        builder.build()

    fun setType(value: Int) {
        builder.type = value
    }

    fun setTitle(value: String) {
        builder.label = value
    }

    /**
     * An Int tops out at 2147483647, so values scaled by one million up to 180000000 still fit.
     */
    fun setLatitudeE6(value: Int) {
        builder.latitudeE6 = value
    }

    fun setLongitudeE6(value: Int) {
        builder.longitudeE6 = value
    }

    fun setIconData(value: ByteString) {
        builder.channelId = value
    }

    fun setDescription(value: ByteString) {
        builder.messageId = value
    }

    companion object {
        fun create(builder: Control.PointOfInterest.Builder) = PointOfInterestBuilder(
            builder
        )
    }
}
