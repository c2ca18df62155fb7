/*
 * Turns protobuf Channel messages into mutable local channel records that keep the audio password
 * either as raw bytes or as text. fromChannel is the only factory shown; it returns null when no
 * details can be read, unless the caller allows a record built from the UUID alone.
 */
package app.channel2

import app.tcp.packet.ProtoUtils
import cs.android.voip.comms.tcp.Control.Channel
import java.util.UUID

data class LocalChannel(
    val uuid: UUID,
    var number: Int = 0,
    val ownerUuid: UUID = UUID.randomUUID(),
    var name: String = "",
    val isPrivate: Boolean = false,
    val additionalIterations: Int = 0,
    var isPinned: Boolean = false
) {
    var audioPasswordBytes: ByteArray? = null
    /**
     * The getter throws IllegalArgumentException while the value is blank, including its empty
     * default, so reading it is only safe after a non-private channel has set it.
     */
    var audioPassword: String = ""
        get() {
            return field.also {
                require(it.isNotBlank()) { "Audio password cannot be blank" }
            }
        }

    companion object {
        fun fromChannel(channel: Channel, allowUuidOnly: Boolean = false): LocalChannel? {
            return ProtoUtils.channelDetailsOf(channel)?.let { details ->
                LocalChannel(
                    uuid = ProtoUtils.channelUuid(channel),
                    number = channel.number,
                    ownerUuid = ProtoUtils.ownerUuid(channel),
                    name = details.name,
                    isPrivate = details.isPrivate,
                    additionalIterations = details.extraIterations,
                ).apply {
                    // Private channels keep the password bytes untouched, and public ones decode
                    // them as UTF-8, so exactly one of the two password fields is set.
                    if (details.isPrivate) {
                        audioPasswordBytes = details.audioPasswordBytes.toByteArray()
                    } else {
                        audioPassword = details.audioPasswordBytes.toStringUtf8()
                    }
                }
            } ?: if (allowUuidOnly && !channel.uuidBytes.isEmpty()) {
                LocalChannel(uuid = ProtoUtils.channelUuid(channel))
            } else null
        }
    }
}
