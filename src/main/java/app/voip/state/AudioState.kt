/*
 * Holds audio settings in a singleton observable state. Only useSpeakerPhone, deafened and muted
 * report changes. Each assignment to them, even of the same value, calls notifyListeners, and
 * every registered listener then receives the property with its old and new values. The other
 * fields change silently.
 */
package app.voip.state

import observable.ObservableState
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

object AudioState : ObservableState() {

    var speakerPhoneSupported = false

    var echoCancelEnabled = true

    var noiseSuppressionEnabled = true
    var autoGainEnabled = true

    var volume: Double = 1.0

    /** The audio settings AppPreferences pushes here at start and when they change. */
    var channelSwitchAudioEnabled = true
    var disconnectionAnnouncementEnabled = true
    var pttAudioEnabled = true

    var useSpeakerPhone: Boolean by Delegates.observable(false) { property, oldValue, newValue ->
        notifyListeners(property, oldValue.toString(), newValue.toString())
    }

    var deafened: Boolean by Delegates.observable(false) { property, oldValue, newValue ->
        notifyListeners(property, oldValue.toString(), newValue.toString())
    }

    var muted: Boolean by Delegates.observable(false) { property, oldValue, newValue ->
        notifyListeners(property, oldValue.toString(), newValue.toString())
    }

    /**
     * Values arrive as strings, so muted going from false to true is reported as "false" and
     * "true".
     */
    private fun notifyListeners(property: KProperty<*>, oldValue: String, newValue: String) {
        for (listener in listeners()) {
            listener.onPropertyChanged(property, oldValue, newValue)
        }
    }
}
