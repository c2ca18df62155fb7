/*
 * Coordinates one call's audio. startRecording builds a fresh AudioRecorder and a player on its
 * own thread, startRecordThread then starts capture, and stopRecording tears both down. Captured
 * batches flow through recorderListener to audioListener, while incoming payloads pass through
 * sendPayload into bluetoothController, which the player drains. bluetoothHeadsetHandler must be
 * assigned before recording or playback starts, since both read its SCO state.
 */
package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.util.Log
import app.audio.session.UserAudioRegistry
import app.bluetooth.BluetoothScoController
import app.voip.net.UdpClient
import app.voip.packets.AudioPayload
import app.voip.state.AudioState
import java.util.UUID

class AudioController(val context: Context)
{

    private var recorder: AudioRecorder? = null
    private var player: AudioPlayer? = null

    var audioListener: UdpClient? = null

    private var recordThread: Thread? = null
    private var playThread: Thread? = null

    lateinit var bluetoothHeadsetHandler: BluetoothScoController

    val bluetoothController: UserAudioRegistry = UserAudioRegistry(this)


    /**
     * Gets each batch of up to eight joined Opus frames; with no audioListener set, the batch is
     * dropped.
     */
    private val recorderListener = object : AudioRecorder.Listener
    {
        override fun onFrame(data: ByteArray)
        {
            audioListener?.sendAudio(data)
        }
    }

    var isRecording = false
        private set
    /**
     * Also written to AudioState.deafened; startPlayer reapplies it to each new player.
     */
    var isMuted = false
        set(value)
        {
            AudioState.deafened = value
            field = value
            player?.setMuted(value)
        }

    val isCapturing: Boolean
        get() = recorder?.isRecording ?: false

    fun refreshPlayback()
    {
        player?.refresh()
    }

    /**
     * USAGE_MEDIA only with speakerphone and no SCO link; any other case gives voice
     * communication. AudioPlayer reads this for each track it builds.
     */
    val audioMode: Int
        get() = if (!bluetoothHeadsetHandler.scoConnected &&
            AudioState.useSpeakerPhone
        ) AudioAttributes.USAGE_MEDIA else AudioAttributes.USAGE_VOICE_COMMUNICATION


    fun sendPayload(uuid: UUID, payload: AudioPayload)
    {
        bluetoothController.handlePayload(uuid, payload)
    }

    fun restart()
    {
        // recorder is never cleared, so this restarts whenever startRecording has run before, even
        // after stopRecording.
        if (recorder != null)
        {
            stopRecording()
            startRecording()
        }
    }

    fun sendEvent(event: Short, token: UUID?, codeOrPin: String?, outputGroup: Int)
    {
        stopRecording()
        // An event of -1 only stops recording; the session is still passed on afterwards.
        if (event != (-1).toShort())
        {
            startRecording()
        }
        audioListener?.setSession(event, token, codeOrPin, outputGroup)
    }


    fun setGain(value: Double)
    {
        recorder?.setGain(value)
    }

    fun startRecording()
    {
        isRecording = true
        val sco = bluetoothHeadsetHandler.scoConnected
        val speaker = AudioState.useSpeakerPhone
        val gain = AudioState.volume
        recorder = AudioRecorder(recorderListener)
        recorder!!.initialize(context, sco, speaker, gain)

        startPlayer()
    }

    private fun startPlayer()
    {
        if (player != null)
        {
            Log.e("AudioController", "Attempting to start AudioPlayer when it already exists")
            return
        }
        player = AudioPlayer(this)
        if (isMuted) player!!.setMuted(true)
        playThread = Thread(player)
        playThread!!.start()
    }

    fun startRecordThread()
    {
        if (recorder == null || recorder?.isInitialized != true)
        {
            Log.e("AudioController", "Recorder not initialised")
            return
        }
        recorder!!.startCapture()
        recordThread = Thread(recorder)
        recordThread!!.start()
    }

    fun stopRecording()
    {
        // Capture is stopped and its thread joined before the AudioRecord is released, so no read
        // hits a released recorder.
        joinRecordThread()
        recorder?.release()
        stopPlayer()
        isRecording = false
    }

    private fun stopPlayer()
    {
        bluetoothController.releaseAll()
        // stop() must come before the interrupt: the player's sleep catches an interrupt and
        // clears the flag, so only running=false reliably ends its loop.
        player?.stop()
        player = null
        playThread?.interrupt()
        playThread = null
    }

    fun joinRecordThread()
    {
        recorder?.stopCapture()
        recordThread?.interrupt()
        recordThread?.join()
        recordThread = null
    }

    companion object
    {
        fun newAudioAttributes(usage: Int): AudioAttributes
        {
            return AudioAttributes.Builder().setUsage(usage)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
        }
    }
}
