/*
 * Fans recording and device state changes out to every listener that listeners() returns. Each
 * notify call invokes the matching callback on each listener in turn, on the caller's thread.
 */
package app.audio

import app.common.ListenerRegistry
import java.util.UUID

object AudioStateNotifier : ListenerRegistry<AudioStateNotifier.StateListener>()
{
    interface StateListener
    {
        fun onRecordingChanged(recording: Boolean)
        fun onDeviceChanged(source: UUID, state: Boolean)
    }

    fun notifyRecording(recording: Boolean)
    {
        for (listener in listeners())
        {
            listener.onRecordingChanged(recording)
        }
    }

    fun notifyDeviceState(uuid: UUID, state: Boolean)
    {
        for (listener in listeners())
        {
            listener.onDeviceChanged(uuid, state)
        }
    }
}
