/*
 * Wraps a ChannelDetails builder so its four fields can be set as Kotlin properties before build.
 * Each getter builds a partial message from the builder's current state and reads one field back,
 * so a field not yet set reads as its protobuf default.
 */
package cs.android.voip.comms.tcp

import com.google.protobuf.ByteString

/**
 * title is the name, payload the audio password bytes, channelId the extra iterations.
 */
class ChannelDetailsDsl private constructor(
    private val builder: Control.ChannelDetails.Builder
) {
    fun build(): Control.ChannelDetails =
        builder.build()

    var title: String
        get() = builder.buildPartial().name
        set(value) {
            builder.setName2(value)
        }

    var payload: ByteString
        get() = builder.buildPartial().audioPasswordBytes
        set(value) {
            builder.setAudioPasswordBytes2(value)
        }

    var channelId: Int
        get() = builder.buildPartial().extraIterations
        set(value) {
            builder.setExtraIterations2(value)
        }

    /**
     * Maps to the message's isPrivate flag through setIsPrivate2.
     */
    var private: Boolean
        get() = builder.buildPartial().isPrivate
        set(value) {
            builder.setIsPrivate2(value)
        }

    companion object {
        fun create(builder: Control.ChannelDetails.Builder) = ChannelDetailsDsl(
            builder
        )
    }
}
