/*
 * Wraps a caller-supplied Location builder and assigns each value straight to the matching builder
 * property: location type, coordinates as Float, precision, source id and description bytes.
 * Nothing is checked or converted, and build returns the message.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

class LocationBuilder private constructor(
    private val builder: Control.Location.Builder
) {
    fun build(): Control.Location =
        builder.build()

    fun setType(value: Int) {
        builder.locationType = value
    }

    fun setLatitude(value: Float) {
        builder.latitude = value
    }

    fun setPrecision(value: Int) {
        builder.precision = value
    }

    fun setSourceId(value: Int) {
        builder.sourceId = value
    }

    fun setLongitude(value: Float) {
        builder.longitude = value
    }

    fun setDescription(value: ByteString) {
        builder.description = value
    }

    companion object {
        fun create(builder: Control.Location.Builder) = LocationBuilder(
            builder
        )
    }
}
