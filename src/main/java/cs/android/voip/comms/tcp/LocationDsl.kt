/*
 * Builds Location messages from a receiver block: location wraps a new LocationBuilder through
 * create, applies the block and calls build once. Every property maps to exactly one builder
 * field, and every getter reads it from a fresh partial build, so reads work before all fields are
 * set and cost one message copy each.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * Builds a Location from the properties the block sets.
 */
fun location(block: LocationDsl.() -> Unit): Control.Location =
    LocationDsl.create(Control.Location.newBuilder()).apply(block).build()

/**
 * precision is the accuracy; altitude and elevation fill the float fields bearing and speed.
 */
class LocationDsl private constructor(
    private val builder: Control.Location.LocationBuilder
) {
    fun build(): Control.Location =
        builder.build()

    // sourceId is stored in the uuidBytes field.
    var sourceId: ByteString
        get() = builder.buildPartial().uuidBytes
        set(value) {
            builder.setUuidBytes(value)
        }

    // longitude and latitude are plain Ints stored as given, with no unit conversion or range
    // check.
    var longitude: Int
        get() = builder.buildPartial().longitude
        set(value) {
            builder.setLongitude(value)
        }

    var latitude: Int
        get() = builder.buildPartial().latitude
        set(value) {
            builder.setLatitude(value)
        }

    var precision: Int
        get() = builder.buildPartial().accuracy
        set(value) {
            builder.setAccuracy(value)
        }

    var altitude: Float
        get() = builder.buildPartial().bearing
        set(value) {
            builder.setBearing(value)
        }

    var elevation: Float
        get() = builder.buildPartial().speed
        set(value) {
            builder.setSpeed(value)
        }

    companion object {
        fun create(builder: Control.Location.LocationBuilder) = LocationDsl(
            builder
        )
    }
}
