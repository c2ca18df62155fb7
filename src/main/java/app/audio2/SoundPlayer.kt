/*
 * Plays raw sound resources through one MediaPlayer cached per resource id: play builds and
 * prepares a player on first use and starts it on the main dispatcher, while releaseAll empties
 * the cache.
 */
package app.audio2

import android.content.Context
import android.media.MediaPlayer
import app.audio.AudioController
import app.voip.state.AudioState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.HashMap

object SoundPlayer  {

    private val players = HashMap<Int, MediaPlayer>()

    // Release all media players for the sound files.
    fun releaseAll() {
        // Copies the players out first so the map is already empty when each one is released.
        val existing = players.values.toList()
        players.clear()
        for (mp in existing) {
            mp.release()
        }
    }

    // Play a raw sound resource with the audio attributes for the given usage.
    fun play(
        context: Context, resid: Int, usage: Int,
        listener: MediaPlayer.OnCompletionListener? = null, volume: Float = .05f
    ) {
        if (AudioState.deafened) return

        val mp =
            if (players.containsKey(resid))
                // A cached player keeps the usage and volume it was built with; the arguments of
                // later calls are not applied to it.
                players[resid]
            else {
                val mp = MediaPlayer()
                val afd = context.resources.openRawResourceFd(resid)
                mp.setDataSource(afd)
                mp.setAudioAttributes(AudioController.newAudioAttributes(usage))
                mp.setVolume(volume, volume)
                mp.prepare()
                players[resid] = mp
                mp
            }
        // The listener is replaced on every call, so passing null drops an earlier one.
        mp!!.setOnCompletionListener(listener)
        CoroutineScope(Job() + Dispatchers.Main).launch { mp.start() }
    }
}
