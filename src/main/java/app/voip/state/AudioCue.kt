package app.voip.state

import cs.android.imr.R

/** The short sounds SoundEffects plays, each a raw resource. */
enum class AudioCue(val resId: Int) {
    Start(R.raw.cue_start),
    Ambient(R.raw.cue_ambient),
    Music(R.raw.cue_music),
    Completion(R.raw.cue_completion)
}
