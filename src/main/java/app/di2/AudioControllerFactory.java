/*
 * Supplies the AudioController by calling provideMainStore on AppModule's single instance and
 * passing the context unchanged.
 */
package app.di2;

import android.content.Context;
import app.audio.AudioController;

/**
 * Static provider DaggerAppComponent calls for its AudioController.
 */
public final class AudioControllerFactory {
    private AudioControllerFactory() {
    }

    public static AudioController provideAudioController(Context context) {
        return AppModule.INSTANCE.provideMainStore(context);
    }
}
