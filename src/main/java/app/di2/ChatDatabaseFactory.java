/*
 * Supplies the ChatDatabase by passing the context to AppModule's provideChatDatabase. This class
 * keeps nothing, so each call reaches AppModule.
 */
package app.di2;

import android.content.Context;
import cs.android.imr.persistence.ChatDatabase;

/**
 * Static provider DaggerAppComponent calls for its ChatDatabase.
 */
public final class ChatDatabaseFactory {
    private ChatDatabaseFactory() {
    }

    public static ChatDatabase provideChatDatabase(Context context) {
        return AppModule.INSTANCE.provideChatDatabase(context);
    }
}
