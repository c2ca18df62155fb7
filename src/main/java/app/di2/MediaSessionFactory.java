/*
 * Supplies the MediaSessionCompat by passing the context to AppModule's provideMediaSession; this
 * class holds no state.
 */
package app.di2;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Static provider DaggerAppComponent calls for its MediaSessionCompat.
 */
public final class MediaSessionFactory {
    private MediaSessionFactory() {
    }

    public static MediaSessionCompat provideMediaSession(Context context) {
        return AppModule.INSTANCE.provideMediaSession(context);
    }
}
