/*
 * Wraps a caller-supplied PointOfInterest builder. Each setter copies one value into a builder
 * field, and build returns the resulting message.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

class PointOfInterestBuilder private constructor(
    private val builder: Control.PointOfInterest.PointOfInterestBuilder
) {
    fun build(): Control.PointOfInterest =
        builder.build()

    fun setType(value: Int) {
        // The type is stored in the color field.
        builder.setColor(value)
    }

    fun setTitle(value: String) {
        builder.setLabel(value)
    }

    fun setLatitudeE6(value: Int) {
        // The value is passed through unchanged as an Int, with no scaling done here.
        builder.setLatitude(value)
    }

    fun setLongitudeE6(value: Int) {
        builder.setLongitude(value)
    }

    fun setIconData(value: ByteString) {
        builder.setSenderUuidBytes(value)
    }

    fun setDescription(value: ByteString) {
        builder.setUuidBytes(value)
    }

    companion object {
        fun create(builder: Control.PointOfInterest.PointOfInterestBuilder) = PointOfInterestBuilder(
            builder
        )
    }
}
