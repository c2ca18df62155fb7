/*
 * Keeps the current channel and identity details in a singleton observable state and builds
 * outgoing control messages from them. createConnect and createUserIdentityAndState read the
 * fields at call time, so the values must be set before a message is built. Only channelUuid and
 * lastChannelJoined notify listeners, and they do so on every assignment.
 */
package app.voip.state

import app.comms.messages.ConnectMessage
import app.comms.messages.IdentityMessage
import observable.ObservableState
import cs.android.voip.comms.tcp.Control.Connect
import cs.android.voip.comms.tcp.Control.UserIdentityAndState
import java.util.UUID
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

object ChannelState : ObservableState() {

    var avatar = 0
    var colour = 0
    var flags = 0.toShort()

    fun createConnect(index: Int): Connect = ConnectMessage.buildConnect(localUuid, index)

    /**
     * Because this is a getter, each read builds a fresh message from the current fields and from
     * AudioState's deafened and muted flags.
     */
    val createUserIdentityAndState: UserIdentityAndState get() = IdentityMessage.buildIdentity(
        id = sessionUuid,
        name = userName,
        userId = avatar,
        flags = colour,
        channelUuid = channelUuid,
        online = AudioState.deafened,
        muted = AudioState.muted
    )

    var channelPassword: String? = null
    var serverName: String? = null

    /**
     * A null value is reported to listeners as the string "null".
     */
    var channelUuid: UUID? by Delegates.observable(null) { property, oldValue, newValue ->
        notifyListeners(property, oldValue.toString(), newValue.toString())
    }

    var lastChannelJoined: UUID? by Delegates.observable(null) { property, oldValue, newValue ->
        notifyListeners(property, oldValue.toString(), newValue.toString())
    }

    var localUuid = UUID(0, 0)

    var sessionUuid = UUID(0, 0)

    var userName = "N Valid"

    private fun notifyListeners(property: KProperty<*>, oldValue: String, newValue: String) {
        for (listener in listeners()) {
            listener.onPropertyChanged(property, oldValue, newValue)
        }
    }
}
