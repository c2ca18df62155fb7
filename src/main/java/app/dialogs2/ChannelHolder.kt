/*
 * Wraps a LocalChannel; toString returns the channel's own string form.
 */
package app.dialogs2

import app.channel2.LocalChannel

class ChannelHolder(val channel: LocalChannel) {
    override fun toString(): String {
        return "$channel"
    }
}
