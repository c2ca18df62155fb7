/*
 * Plays short audio feedback for a voice session: tone sequences built here and passed to
 * TonePlayer for join, leave, reconnecting and feedback events, and stored cue resources played
 * through SoundPlayer. The non-suspend methods other than playAmbient first check AudioState
 * flags, such as deafened or the PTT and announcement settings, and return quietly when playback
 * is not wanted. Tone playback is launched on a fresh coroutine scope per call, so those methods
 * return at once, while the suspend variants can be awaited and skip the checks. audioController
 * must be set before any play method runs.
 */
package app.audio2

import android.content.Context
import android.media.MediaPlayer.OnCompletionListener
import app.audio.AudioController
import app.voip.state.AudioCue
import app.voip.state.AudioState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Feedback tones and audio cue playback.
object SoundEffects {

    /**
     * Must be assigned before first use, because every play method reads its audioMode.
     * playStartCue and the default argument of playCompletionCue also read its context.
     */
    lateinit var audioController: AudioController

    fun playJoinSound() {
        val state = AudioState
        if( ! state.deafened && state.channelSwitchAudioEnabled) {
            // Uses a new scope that is not stored, so the caller cannot cancel the tone and this
            // method returns before it plays.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                playJoinTone()
            }
        }
    }

    /**
     * Suspends until TonePlayer.playTones returns. Calling it directly from a coroutine bypasses
     * the deafened and channel-switch checks made in playJoinSound.
     */
    suspend fun playJoinTone() {
        val tones = ArrayList<TonePlayer.Tone>()
        tones.add(TonePlayer.Tone(270.0, 250))
        tones.add(TonePlayer.Tone(300.0, 200, 500))
        TonePlayer.playTones(
            audioController.audioMode,
            "join",
            tones
        )
    }

    fun playLeaveSound() {
        val state = AudioState
        if( ! state.deafened && state.channelSwitchAudioEnabled) {
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                playLeaveTone()
            }
        }
    }

    suspend fun playLeaveTone() {
        val tones = ArrayList<TonePlayer.Tone>()
        tones.add(TonePlayer.Tone(300.0, 200))
        tones.add(TonePlayer.Tone(270.0, 150, 500))
        TonePlayer.playTones(
            audioController.audioMode,
            "leave",
            tones
        )
    }

    fun playStartCue() {
        // Cues play only with the PTT audio setting on. Start and completion are also skipped while
        // capturing.
        if(! AudioState.pttAudioEnabled) return
        if(audioController.isCapturing) return
        SoundPlayer.play(
            audioController.context,
            AudioCue.Start.resId,
            audioController.audioMode
        )
    }

    /**
     * Unlike playStartCue and playCompletionCue, this cue also plays while capturing.
     */
    fun playCue(context: Context) {
        if(! AudioState.pttAudioEnabled) return
        SoundPlayer.play(
            context,
            AudioCue.Ambient.resId,
            audioController.audioMode
        )
    }

    fun playAmbient(context: Context) {
        // Has no AudioState check at all, so it plays even while deafened or with PTT audio off.
        // It passes no completion listener and the extra argument 0.25f.
        SoundPlayer.play(
            context,
            AudioCue.Music.resId,
            audioController.audioMode,
            null,
            0.25f
        )
    }

    fun playCompletionCue(context: Context = audioController.context,
                          listener: OnCompletionListener? = null) {
        // When either check returns early, the listener is never handed to SoundPlayer, so callers
        // must not rely on it firing.
        if(! AudioState.pttAudioEnabled) return
        if(audioController.isCapturing) return
        SoundPlayer.play(
            context,
            AudioCue.Completion.resId,
            audioController.audioMode,
            listener
        )
    }

    fun playReconnectingSound() {
        val state = AudioState
        // Gated on the disconnection announcement setting, unlike join and leave.
        if( ! state.deafened && state.disconnectionAnnouncementEnabled) {
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                playReconnectingTone()
            }
        }
    }

    suspend fun playReconnectingTone() {
        val tones = ArrayList<TonePlayer.Tone>()
        tones.add(TonePlayer.Tone(280.0, 250))
        tones.add(TonePlayer.Tone(240.0, 200, 500))
        TonePlayer.playTones(
            audioController.audioMode,
            "reconnecting",
            tones,
            0.4
        )
    }

    fun playFeedback(type: Int, isLocal: Boolean = false) {
        // Type 0 selects the short tone and any other value the long one, while isLocal selects
        // the high variant. For example, playFeedback(0, true) uses the label "localshort" and
        // playFeedback(5) uses "long".
        launchTone(type == 0, isLocal)
    }

    private fun launchTone(short: Boolean, high: Boolean) {
        val state = AudioState
        if(state.deafened) return
        // Runs on Dispatchers.Default rather than IO. Only the deafened flag gates feedback tones,
        // not the channel-switch or PTT settings.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            playTone(short, high)
        }
    }

    private suspend fun playTone(short: Boolean, high: Boolean) {
        val tones = ArrayList<TonePlayer.Tone>()
        // Both flags pick every parameter of this single tone: high gives 300.0 and 300, otherwise
        // 200.0 and 700, and short gives 150, otherwise 400.
        tones.add(TonePlayer.Tone(
            if(high) 300.0 else 200.0,
            if(short) 150 else 400,
            if(high) 300 else 700
        ))
        TonePlayer.playTones(
            audioController.audioMode,
            "${if(high) "local" else ""}${if(short) "short" else "long"}",
            tones,
            0.7
        )
    }

}
