package app.media

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.UUID

/** Speaks messages aloud with the platform's text-to-speech engine; text given before the engine is ready is dropped. */
class TtsPlayer(context: Context) : TextToSpeech.OnInitListener {
    private var ready = false
    private val tts = TextToSpeech(context, this)

    override fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
    }

    /** [flush] cuts off what is still being spoken; otherwise the text is queued after it. */
    fun speak(text: String, flush: Boolean = false) {
        if (ready) tts.speak(text, if (flush) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD, null, UUID.randomUUID().toString())
    }

    fun close() = tts.shutdown()
}
